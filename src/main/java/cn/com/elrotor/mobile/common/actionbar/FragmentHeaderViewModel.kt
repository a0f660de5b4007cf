/*
 * Holds a page header's display switches and its action bar configuration.
 */
package cn.com.elrotor.mobile.common.actionbar

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.common.actionbar.views.ActionBarConfig

/**
 * What a page header (FragmentHeaderView) shows: its action bar, the column tabs, the "+" column
 * button, and whether the config's background covers the whole header.
 */
class FragmentHeaderViewModel : BaseViewModel() {
    var showTabLayout = false
    var showDingyueButton = false
    var isFullHeaderBackground = false
    /**
     * The config object is fixed for the model's life; callers change its fields rather than
     * replace it.
     */
    val actionBarConfig = ActionBarConfig()
}
