/*
 * Declares the callbacks a news presenter uses on its page: show or hide the activity popups, and
 * go back to the first tab.
 */
package cn.com.elrotor.mobile.xhnnews.main

import cn.com.elrotor.mobile.common.basicdata.welcome.bean.Huodong

/** The news tab's page, as its presenter sees it. */
interface NewsContract {
    interface View {
        /** Shows the activity popups, or hides them when there are none. */
        fun showHuodong(huodong: Huodong?)

        fun backToFirstTab()
    }
}
