/*
 * A subclass must implement all four methods. onFailure receives a value of the data type itself,
 * not an exception.
 */
package cn.com.elrotor.mobile.base.model;

/**
 * The answer to a refresh of kept data: new data (onSuccess), a failure with its message
 * (onFailure), nothing new (onNoRefresh); onFinish after each.
 */
public abstract class NoRefreshCallbackInterface<T> {

    public abstract void onSuccess(T value);

    public abstract void onFailure(T cacheAndError);

    public abstract void onNoRefresh();

    public abstract void onFinish();
}
