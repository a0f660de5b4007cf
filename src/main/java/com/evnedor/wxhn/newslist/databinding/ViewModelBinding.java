/*
 * Shares the plumbing of the simple row bindings. Subclasses look up their views through view(),
 * store one model through setViewModel or setVariable, and override bind to draw it. Setting the
 * model marks the binding dirty and requests a rebind. The next pass clears the flag and calls
 * bind with the current model.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.newslist.BR;

/**
 * Base of the hand-written bindings (normally generated) of layouts with at most one variable,
 * viewModel: the views come by id, and executeBindings shows the variable through bind().
 */
public abstract class ViewModelBinding<VM> extends ViewDataBinding {
    @Nullable
    public VM mViewModel;
    /**
     * Starts true so the first executePendingBindings calls bind even with no model. The
     * constructor itself requests no rebind.
     */
    private boolean dirty = true;

    protected ViewModelBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    protected <T extends View> T view(int id) {
        // This is an unchecked generic cast: the type comes from the caller's field, so a wrong
        // view type fails with ClassCastException at the assignment.
        return getRoot().findViewById(id);
    }

    public void setViewModel(@Nullable VM viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }

    @Nullable
    public VM getViewModel() {
        return mViewModel;
    }

    /** What the layout's binding expressions show of the variable. */
    protected void bind(@Nullable VM viewModel) {
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != BR.viewModel) {
            return false;
        }
        setViewModel((VM) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before bind, so a model set during bind triggers another pass.
            dirty = false;
        }
        bind(mViewModel);
    }
}
