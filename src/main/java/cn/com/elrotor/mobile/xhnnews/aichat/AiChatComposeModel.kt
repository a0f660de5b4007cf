/*
 * Holds the chat screen's Compose state and drives two RxJava requests. The agent request, started
 * in init as soon as the model is created, fills the question lists. At most one ask request at a
 * time fills a message's answer. pending and answerRequest name the message awaiting its answer;
 * answered clears them on a reply or error, and stopGenerating clears them and marks the message
 * stopped. Results are observed on the main thread, so state is only written there.
 */
package cn.com.elrotor.mobile.xhnnews.aichat

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import cn.com.elrotor.mobile.xhnnews.aichat.model.AiChatMessageViewModel
import cn.com.elrotor.speech.asr.AsrUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The chat screen's state: the agent and its questions (loaded from the agent server at once), the
 * messages, and the answer being generated.
 */
class AiChatComposeModel : ViewModel() {
    val agent = mutableStateOf<AiChatAgentBean?>(null)
    val quickQas = mutableStateListOf<AiChatAgentBean.QaItem>()
    val cardQas = mutableStateListOf<AiChatAgentBean.QaItem>()

    /** Every recommended question, and the [RECOMMEND_COUNT] of them shown now. */
    val recommendQaList = mutableStateListOf<AiChatAgentBean.QaItem>()
    val recommendQas = mutableStateListOf<AiChatAgentBean.QaItem>()
    /**
     * Index into recommendQaList of the first question now in recommendQas; it steps by
     * RECOMMEND_COUNT.
     */
    private var recommendStart = 0

    val messages = mutableStateListOf<AiChatMessageViewModel>()

    /** Changes with each question and answer, so the screen scrolls to the end. */
    val scrollRequest = mutableIntStateOf(0)
    val isLoading = mutableStateOf(false)
    var isDeepThink by mutableStateOf(false)
    var isOnlineSearch by mutableStateOf(false)

    private val api = ApixhncloudApi.getService(AiChatApi::class.java)
    private val agentRequest: Disposable
    private var answerRequest: Disposable? = null
    private var pending: AiChatMessageViewModel? = null

    init {
        // A reply without data leaves the agent and the lists empty; a failure is only logged.
        agentRequest = api.getAgent().observeOn(AndroidSchedulers.mainThread()).subscribe({ reply ->
            reply.data?.let { showAgent(it) }
        }, { Log.w(TAG, "agent not loaded", it) })
    }

    private fun showAgent(bean: AiChatAgentBean) {
        agent.value = bean
        // orEmpty turns a missing list into no questions; items are appended to the lists.
        quickQas.addAll(bean.quickQas.orEmpty())
        cardQas.addAll(bean.cardQas.orEmpty())
        recommendQaList.addAll(bean.recommendQas.orEmpty())
        recommendQas.addAll(recommendQaList.take(RECOMMEND_COUNT))
    }

    /** Shows the next recommended questions, from the first again after the last. */
    fun refreshRecommendQas() {
        recommendStart += RECOMMEND_COUNT
        // Wraps to 0 once past the end: with 7 questions the pages start at 0, 3, 6 and then 0
        // again, the page at 6 showing a single question.
        if (recommendStart >= recommendQaList.size) recommendStart = 0
        recommendQas.clear()
        recommendQas.addAll(recommendQaList.drop(recommendStart).take(RECOMMEND_COUNT))
    }

    /** Asks [question] (a blank one is not asked); an answer still being generated is stopped. */
    fun sendMessage(question: String) {
        if (question.isBlank()) return
        // Stopping first disposes the old request, so a late reply cannot overwrite the new state,
        // and its message shows STOPPED.
        stopGenerating()
        val message = AiChatMessageViewModel(question)
        messages.add(message)
        pending = message
        isLoading.value = true
        // The scroll counter rises so the new question comes into view; the two toggles go to the
        // server as 1 or 0.
        scrollRequest.intValue++
        answerRequest = api.ask(question, if (isDeepThink) 1 else 0, if (isOnlineSearch) 1 else 0)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ reply ->
                val answer = reply.data
                message.type.value = answer?.type
                message.desc.value = answer?.desc
                message.answerTitle.value = answer?.answerTitle
                message.skipMoreUrl.value = answer?.skipMoreUrl
                // A reply with no data or no answer text still ends with FAILED shown rather than
                // a blank answer.
                message.answer.value = answer?.answer ?: FAILED
                answered()
            }, {
                Log.w(TAG, "no answer", it)
                message.answer.value = FAILED
                answered()
            })
    }

    private fun answered() {
        answerRequest = null
        pending = null
        isLoading.value = false
        scrollRequest.intValue++
    }

    /** Drops the answer being generated; its message says so. */
    fun stopGenerating() {
        answerRequest?.dispose()
        // Only a message still pending gets STOPPED; once answered has run, pending is null and
        // the received answer is kept.
        pending?.answer?.value = STOPPED
        answerRequest = null
        pending = null
        isLoading.value = false
    }

    /** Stops speech recognition and, unless [stopGeneration] is false, the answer being generated. */
    fun stopRecording(stopGeneration: Boolean = true) {
        AsrUtils.stopAsr()
        if (stopGeneration) stopGenerating()
    }

    /**
     * Stops speech recognition and any answer, then disposes the agent request, so it suits the
     * end of the screen's life.
     */
    fun release() {
        stopRecording()
        agentRequest.dispose()
    }

    companion object {
        private const val TAG = "AiChatComposeModel"
        const val RECOMMEND_COUNT = 3
        const val STOPPED = "已停止生成"
        const val FAILED = "回答失败，请稍后再试"
    }
}
