/*
 * Card model with public fields. data starts as an empty ArrayList rather than null, so items can
 * be added without a check, and the two booleans default to false.
 */
package cn.com.elrotor.mobile.common.commonview.editorview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import java.util.ArrayList;

/**
 * The editor's recommendation card (主编推荐): its banner items (EditorBannerItemViewModel), the
 * title and editor, and what "more" does: update the list page's title to titleData, else scroll
 * the page to the top, else open the news detail.
 */
public class EditorViewModel extends BaseViewModel {
    public String title;
    public String post_user_nickname;
    public ArrayList<BaseViewModel> data = new ArrayList<>();
    public boolean isUpdateTitle;
    public boolean isScrollToTop;
    public String titleData;
}
