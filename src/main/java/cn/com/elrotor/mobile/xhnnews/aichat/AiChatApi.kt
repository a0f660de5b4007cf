/*
 * Retrofit interface for the agent server. Each call returns an Observable of an AiChatReply whose
 * data holds the agent or the answer. The two flags of ask are sent as integer query parameters.
 */
package cn.com.elrotor.mobile.xhnnews.aichat

import cn.com.elrotor.composebase.beans.BaseBean
import com.google.gson.annotations.SerializedName
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** The AI agent server: the agent with its questions, and the answer to a question. */
interface AiChatApi {
    @GET("api/agent/info")
    fun getAgent(): Observable<AiChatReply<AiChatAgentBean>>

    @GET("api/agent/ask")
    fun ask(
        @Query("question") question: String,
        @Query("deep_think") deepThink: Int,
        @Query("online_search") onlineSearch: Int
    ): Observable<AiChatReply<AiChatAnswer>>
}

/**
 * Wraps a reply payload in BaseBean, with data left null when the server sends none, so callers
 * check it before use.
 */
class AiChatReply<T> : BaseBean() {
    var data: T? = null
}

/** An answer: of type "news" its [answer] is a JSON list of news (AiChatNewsViewModel), else text. */
class AiChatAnswer(
    val type: String?,
    val answer: String?,
    val desc: String?,
    @SerializedName("answer_title") val answerTitle: String?,
    @SerializedName("skip_more_url") val skipMoreUrl: String?
)
