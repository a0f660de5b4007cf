package cn.com.elrotor.composebase.beans

/**
 * The envelope that every API response carries beside its data: the generated-style adapters
 * (NewsDetailBeanForRmtJsonAdapter, PersonalFollowBeanForRmtJsonAdapter) fill these after the
 * constructor, keeping the defaults for absent keys.
 */
open class BaseBean {
    var errorID: Int = 0
    var message: String? = null
    var oldStateCode: Int = 0
    var requestTime: String? = null
    var stateCode: Int = 0
}
