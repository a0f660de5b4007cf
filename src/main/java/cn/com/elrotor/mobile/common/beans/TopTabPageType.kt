/*
 * of() picks the first constant whose id equals the given one. A null id matches UNKNOWN, and any
 * id not listed also gives UNKNOWN.
 */
package cn.com.elrotor.mobile.common.beans

/** The page a top tab opens, by its topNavId: "1" the news columns, "2" the smart cards, "3" a web page. */
enum class TopTabPageType(val topNavId: String?) {
    XHN("1"), SMART_CARD("2"), H5("3"), UNKNOWN(null);

    companion object {
        fun of(topNavId: String?): TopTabPageType = values().firstOrNull { it.topNavId == topNavId } ?: UNKNOWN
    }
}
