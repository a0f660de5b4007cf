/*
 * Holds the status fields of an API response, each bound by @SerializedName to its JSON key.
 */
package cn.com.elrotor.composebase.beans

import com.google.gson.annotations.SerializedName

/**
 * The envelope that every API response carries beside its data: the generated-style adapters
 * (NewsDetailBeanForRmtJsonAdapter, PersonalFollowBeanForRmtJsonAdapter) fill these after the
 * constructor, keeping the defaults for absent keys; Gson reads the same keys.
 */
open class BaseBean {
    @SerializedName("error_id")
    var errorID: Int = 0
    var message: String? = null
    /**
     * "statecode" and "state_code" are separate keys, read into separate fields.
     */
    @SerializedName("statecode")
    var oldStateCode: Int = 0
    @SerializedName("request_time")
    var requestTime: String? = null
    @SerializedName("state_code")
    var stateCode: Int = 0
}
