/*
 * Adapts an RxJava Observer to the MvvmNetworkObserver callbacks. Each onNext value is first
 * offered to the model for saving, then passed to onSuccess with false as its second argument.
 * Each error is wrapped in a ResponseThrowable. Subscription and completion are ignored.
 */
package cn.com.elrotor.mobile.network.observerv2;

import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Hands a request's result to an MvvmNetworkObserver: the value to onSuccess (after the model, if
 * any, caches it), a failure to onFailure with the HTTP status as its code (-1 when no answer
 * came).
 */
public class BaseObserver<T> implements Observer<T> {
    private final MvvmBaseModel<T, ?> model;
    private final MvvmNetworkObserver<T> observer;

    @SuppressWarnings("unchecked")
    public BaseObserver(MvvmBaseModel model, MvvmNetworkObserver<T> observer) {
        this.model = model;
        this.observer = observer;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        if (model != null) {
            model.saveDataToPreference(t);
        }
        observer.onSuccess(t, false);
    }

    @Override
    public void onError(Throwable e) {
        // Only an HttpException carries a status, so a 404 reply gives code 404, while any other
        // throwable, such as an IOException from a dropped connection, gets -1.
        int code = e instanceof HttpException ? ((HttpException) e).code() : -1;
        observer.onFailure(new ResponseThrowable(code, e.getMessage(), e));
    }

    @Override
    public void onComplete() {
    }
}
