package cn.com.elrotor.mobile.xhnnews.aichat.model

import cn.com.elrotor.mobile.base.customview.BaseRouter

/** A news item of an answer (publish_time in seconds since the epoch). */
class AiChatNewsViewModel(
    val router: BaseRouter?,
    val title: String,
    val class_name: String,
    val publish_time: Long,
    val picture_url: String?,
    val url: String?
)
