/*
 * Lets a list give its row views a model, a style number and an action listener, and relay its
 * page's resume, pause and destroy to them.
 */
package cn.com.elrotor.mobile.base.customview;

/**
 * A view that shows one list row's model and follows its page's lifecycle.
 */
public interface IView<T> {

    void setData(T data);

    void onResume();

    void onPause();

    void onDestroy();

    void setStyle(int style);

    void setActionListener(IActionListener listener);
}
