package cn.com.elrotor.mobile.base.customview;

/**
 * Handed to a row view by its list (IView.setActionListener); the rows only keep it.
 */
public interface IActionListener {
}
