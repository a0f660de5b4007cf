package cn.com.elrotor.mobile.xhnnews.detail.bean

import cn.com.elrotor.composebase.beans.BaseBean
import com.squareup.moshi.JsonClass

/**
 * The news detail response: the article in data, the envelope fields in BaseBean.
 */
@JsonClass(generateAdapter = true)
class NewsDetailBeanForRmt(val data: Data?) : BaseBean()
