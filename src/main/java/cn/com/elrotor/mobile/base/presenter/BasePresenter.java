/*
 * Keeps one view reference between attachView and detachView. After detaching it is null, so
 * subclasses must check it before reporting.
 */
package cn.com.elrotor.mobile.base.presenter;

/**
 * An MVP presenter: it reports to its view while one is attached.
 */
public class BasePresenter<V> {
    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }
}
