/*
 * Mutable fields that are set after construction; needSelect stays true unless it is cleared.
 */
package cn.com.elrotor.mobile.common.rxbusevent

/**
 * The subscribed columns changed; with [needSelect] the news tab then shows the column [classId].
 */
class DingyueChangeEvent {
    var classId: String? = null
    var needSelect: Boolean = true
}
