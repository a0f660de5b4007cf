package cn.com.elrotor.mobile.xhnnews.aichat

/** The AI agent of the chat screen and the questions it offers, as the agent server sends them. */
class AiChatAgentBean(
    val agentName: String?,
    val agentIcon: String?,
    val agentDesc: String?,
    val quickQas: List<QaItem>?,
    val cardQas: List<QaItem>?,
    val recommendQas: List<QaItem>?
) {
    /** An offered question: type "2" with a link opens the link, any other is asked. */
    class QaItem(val type: String?, val link: String?, val question: String?)
}
