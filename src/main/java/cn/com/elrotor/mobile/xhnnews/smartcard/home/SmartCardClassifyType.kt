/*
 * The constant names are sent as the type query and parsed back with valueOf.
 */
package cn.com.elrotor.mobile.xhnnews.smartcard.home

/** The kinds of the smart card tab's pages: a card list, the followed topics, the recommendations. */
enum class SmartCardClassifyType {
    DEFAULT, FOLLOW, RECOMMEND
}
