/*
 * Two callbacks through which a request's result, a cached copy or a failure reaches a model.
 */
package cn.com.elrotor.composebase.mvvm.model;

/**
 * Receives a network result: the parsed value, or the failure. Java, so that Kotlin subclasses
 * may declare the parameters nullable or not.
 */
public abstract class MvvmNetworkObserver<T> {

    public abstract void onSuccess(T t, boolean isFromCache);

    public abstract void onFailure(ResponseThrowable e);
}
