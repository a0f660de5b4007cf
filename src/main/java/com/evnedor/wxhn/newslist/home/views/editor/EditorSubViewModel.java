/*
 * Wraps another row model together with two divider flags.
 */
package com.evnedor.wxhn.newslist.home.views.editor;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/** An editor's pick: the row model it shows compactly, and its divider lines. */
public class EditorSubViewModel extends BaseViewModel {
    public BaseViewModel viewModel;
    /**
     * Only the bottom line shows by default; the top line has to be switched on.
     */
    public boolean topLineVisible;
    public boolean bottomLineVisible = true;
}
