package cn.com.elrotor.mobile.common.livedata;

import androidx.lifecycle.MutableLiveData;

/** The city column the reader chose: its advice id, which the city pages are opened with. */
public class ChangeCityColumnLiveData extends MutableLiveData<String> {
    private static final ChangeCityColumnLiveData INSTANCE = new ChangeCityColumnLiveData();

    public static ChangeCityColumnLiveData getInstance() {
        return INSTANCE;
    }

    public static String getAdviceId() {
        return INSTANCE.getValue();
    }
}
