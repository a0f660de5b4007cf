/*
 * Base for list rows that are vertical LinearLayouts wrapping one data binding. Every constructor
 * reaches the three-argument one, which inflates setViewLayoutId() and adds its root as the only
 * child. That call comes from the superclass constructor, before subclass fields are set, so
 * setViewLayoutId must not depend on them. setData stores the model typed as VM, lets the subclass
 * fill the views, then flushes pending bindings.
 */
package cn.com.elrotor.mobile.base.recyclerview.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.customview.IActionListener;
import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;

/**
 * A news list row: it inflates its layout through data binding when it is made, shows the model
 * setData() hands it (setDataToView) and sends a tap on the row to onRootClick().
 */
public abstract class BaseNewsListItemView<B extends ViewDataBinding, VM extends BaseViewModel>
        extends LinearLayout implements IView<BaseViewModel>, View.OnClickListener {
    public B dataBinding;
    public VM viewModel;
    protected IActionListener actionListener;

    public BaseNewsListItemView(Context context) {
        this(context, false);
    }

    /** The flag is the row's style (small, magazine, full bleed) as its caller names it. */
    public BaseNewsListItemView(Context context, boolean style) {
        this(context, null, 0);
    }

    /** Made from a layout: its attributes (id, size) are the view's own. */
    public BaseNewsListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Not attached here, so the root can be added below with explicit params: full width,
        // height wrapping its content.
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), setViewLayoutId(), this, false);
        addView(dataBinding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The listener sits on the binding root, so a tap anywhere in the inflated layout reaches
        // onRootClick.
        dataBinding.getRoot().setOnClickListener(this);
    }

    public abstract int setViewLayoutId();

    public abstract void onRootClick(View view);

    public abstract void setDataToView(VM viewModel);

    @SuppressWarnings("unchecked")
    @Override
    public void setData(BaseViewModel data) {
        // The cast is not checked here; a model of the wrong subclass fails when the subclass's
        // setDataToView receives it.
        viewModel = (VM) data;
        setDataToView(viewModel);
        // Runs the binding expressions now rather than on the next frame, so a recycled row does
        // not show its previous model's values.
        dataBinding.executePendingBindings();
    }

    @Override
    public void onClick(View v) {
        onRootClick(v);
    }

    /** A positive read count goes up by one when its row is opened. */
    public void updateViews(CommonBottomViewModel bottomModel, TextView readCount) {
        // Null, empty or non-digit text, such as "1.2k", is left as it is.
        if (bottomModel == null || TextUtils.isEmpty(bottomModel.readNumber) || !TextUtils.isDigitsOnly(bottomModel.readNumber)) {
            return;
        }
        // A digit string longer than a long can hold still makes parseLong throw
        // NumberFormatException.
        long count = Long.parseLong(bottomModel.readNumber);
        // "41" becomes "42", while "0" stays "0".
        if (count > 0) {
            bottomModel.readNumber = String.valueOf(count + 1);
            if (readCount != null) {
                readCount.setText(bottomModel.readNumber);
            }
        }
    }

    /**
     * The lifecycle and style hooks are empty here; a subclass overrides the ones it needs.
     */
    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void setStyle(int style) {
    }

    @Override
    public void setActionListener(IActionListener listener) {
        // Stored for subclasses; the base itself never calls it.
        actionListener = listener;
    }
}
