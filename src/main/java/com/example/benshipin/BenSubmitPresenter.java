/*
 * Loads the channel list for the witness submit screen. The constructor hands the observer to a
 * BenChannelListModel, and loadChannelList starts the load. The observer copies the returned
 * channels into datumList, then tells the attached view whether the load succeeded or failed.
 */
package com.example.benshipin;

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.base.presenter.BasePresenter;
import cn.com.elrotor.mobile.xhnmedia.witness.submit.WitnessSubmitView;

import com.example.benshipin.beans.BenChannelListBean;
import com.example.benshipin.netModel.BenChannelListModel;

import java.util.ArrayList;

public class BenSubmitPresenter extends BasePresenter<WitnessSubmitView> {

    public BenChannelListModel model;

    public ArrayList<BenChannelListBean.Datum> datumList;

    public BenSubmitPresenter() {
        // observer is already set here, because field initializers run before the constructor body
        // even though the field is declared below.
        model = new BenChannelListModel(observer);
    }

    public void loadChannelList() {
        model.load();
    }

    public MvvmNetworkObserver observer = new MvvmNetworkObserver<BenChannelListBean>() {
        @Override
        public void onSuccess(BenChannelListBean benChannelListBean, boolean isFromCache) {
            if (benChannelListBean != null) {
                // A null or empty data list leaves datumList as it was (null before any non-empty
                // load), yet the view is still told the channels loaded. A null bean notifies
                // nothing.
                if (benChannelListBean.data != null && benChannelListBean.data.size() > 0) {
                    datumList = new ArrayList<>();
                    datumList.addAll(benChannelListBean.data);

                }
                if (view != null) {
                    view.onChannelsLoaded();
                }
            }
        }

        @Override
        public void onFailure(ResponseThrowable throwable) {
            if (view != null) {
                view.onLoadFailed(throwable.getMessage());
            }
        }
    };

}
