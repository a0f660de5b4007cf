/*
 * Immutable tab models whose fields all default to null, so a decoder may leave any key out. text
 * and pageType are computed on each read, not stored.
 */
package cn.com.elrotor.mobile.common.beans

/**
 * One top tab of the home page, from the app config's top_tabs. The tab's label is its title and
 * the page it opens follows from topNavId (see TopTabPageType).
 */
data class TopTabsData(
    val id: String? = null,
    val title: String? = null,
    val topNavId: String? = null,
    val url: String? = null,
    val logo: String? = null,
    val logo_selected: String? = null,
    val style: TopTabStyle? = null
) {
    val text: String? get() = title
    /**
     * For example, topNavId "3" gives H5, while "9" or null gives UNKNOWN.
     */
    val pageType: TopTabPageType get() = TopTabPageType.of(topNavId)
}

/** A tab's colours ("#AARRGGBB"), its page's top picture and its indicator's gradient colours. */
data class TopTabStyle(
    val background_color: String? = null,
    val text_color: String? = null,
    val text_selected_color: String? = null,
    val background: String? = null,
    val indicator: List<String>? = null
)
