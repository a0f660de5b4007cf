package cn.com.elrotor.mobile.xhnnews.smartcard.model

import cn.com.elrotor.mobile.xhnnews.smartcard.home.SmartCardClassifyType

/** A page of the smart card tab: its kind, its tab title, and for a card list its id ([data]) and header ([extraData]). */
class SmartCardSubViewModel(
    val type: SmartCardClassifyType,
    val title: String,
    val data: String?,
    val extraData: String?
)
