/*
 * refreshUserInfo sends the stored oauth_token and the phone parameters to getUserInfo, delivers
 * on the main thread and wraps the caller's observer. A success with state code 1 and data is
 * saved before the caller hears it. Any other answer becomes a failure carrying the server's error
 * id and message. login opens the /user/login route with the request code as an int extra.
 */
package cn.com.elrotor.mobile.common.router.loginutil;

import android.content.Context;

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.api.UserApiInterface;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The app's ILoginService: it asks the server for the logged-in user's info with the stored
 * token and keeps what comes back. An answer whose state code is not 1 fails with the server's
 * error id (20001: the token is no longer valid). Registered in
 * META-INF/services/cn.com.elrotor.mobile.common.router.loginutil.ILoginService.
 */
public class LoginServiceImpl implements ILoginService {

    @Override
    public void refreshUserInfo(Context context, MvvmNetworkObserver observer) {
        TuiGuangApi.getService(UserApiInterface.class)
                .getUserInfo(SharedPreferencesTools.getUserInfo("oauth_token"), TuiGuangApi.getPhoneParams())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(null, new MvvmNetworkObserver<UserInfoBean>() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onSuccess(UserInfoBean info, boolean isFromCache) {
                        // A missing data map counts as failure even with state code 1, so
                        // saveUserInfo is never handed null.
                        if (info.getStateCode() != 1 || info.data == null) {
                            observer.onFailure(new ResponseThrowable(info.getErrorID(), info.getMessage(), null));
                            return;
                        }
                        // Saved before the caller is told, so the caller's onSuccess already reads
                        // the new values from SharedPreferencesTools.
                        SharedPreferencesTools.saveUserInfo(info.data);
                        observer.onSuccess(info, isFromCache);
                    }

                    @Override
                    public void onFailure(ResponseThrowable e) {
                        observer.onFailure(e);
                    }
                }));
    }

    @Override
    public void login(int requestCode) {
        ARouter.getInstance().build("/user/login").withInt("requestCode", requestCode).navigation();
    }
}
