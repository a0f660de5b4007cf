package cn.com.elrotor.composebase.mvvm.model

/**
 * A failed request: [code] is the HTTP status, the server's error id, or -1 when no answer came.
 */
class ResponseThrowable(
    @JvmField val code: Int,
    message: String?,
    cause: Throwable? = null
) : Exception(message, cause)
