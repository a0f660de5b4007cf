package cn.com.elrotor.mobile.common.router.loginutil;

import android.content.Context;

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;

/**
 * The logged-in user's account; found through VocServiceLoader.
 */
public interface ILoginService {

    /** Fetches the user's info again and keeps it; a token the server no longer knows fails with code 20001. */
    void refreshUserInfo(Context context, MvvmNetworkObserver observer);

    /** Opens the login page; the caller hears back under requestCode. */
    void login(int requestCode);
}
