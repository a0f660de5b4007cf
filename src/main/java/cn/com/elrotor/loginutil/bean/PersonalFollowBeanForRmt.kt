package cn.com.elrotor.loginutil.bean

import cn.com.elrotor.composebase.beans.BaseBean
import com.squareup.moshi.JsonClass

/**
 * The "people I follow" response: the page in data, the envelope fields in BaseBean.
 */
@JsonClass(generateAdapter = true)
class PersonalFollowBeanForRmt(val data: PersonalFollow?) : BaseBean()
