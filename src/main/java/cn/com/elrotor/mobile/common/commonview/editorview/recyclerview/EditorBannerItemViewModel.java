/*
 * Adds title and historyId to BaseViewModel as public fields, both null until set.
 */
package cn.com.elrotor.mobile.common.commonview.editorview.recyclerview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/** One banner page of the editor's card: cover (ypic), title, where it leads, its history id. */
public class EditorBannerItemViewModel extends BaseViewModel {
    public String title;
    public String historyId;
}
