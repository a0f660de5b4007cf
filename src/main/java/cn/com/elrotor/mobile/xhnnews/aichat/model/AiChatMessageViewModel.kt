/*
 * Each answer part is its own Compose state, so the screen redraws a message when the reply
 * callback fills it; all start as null until the answer arrives.
 */
package cn.com.elrotor.mobile.xhnnews.aichat.model

import androidx.compose.runtime.mutableStateOf

/** A question asked on the chat screen and, once it arrives, its answer (see AiChatAnswer). */
class AiChatMessageViewModel(val question: String) {
    val type = mutableStateOf<String?>(null)
    val answer = mutableStateOf<String?>(null)
    val desc = mutableStateOf<String?>(null)
    val answerTitle = mutableStateOf<String?>(null)
    val skipMoreUrl = mutableStateOf<String?>(null)
}
