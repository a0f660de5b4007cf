/*
 * Runs an AI chat screen built with Compose on BaseComposeActivity, with conversation data and
 * actions held in AiChatComposeModel. ComposableContent draws a background image and a
 * status-bar-padded column holding ActionBar and Content, then overlays the voice-sending layer.
 * The activity owns three mutable states (input mode, voice button state, cancel-area flag) and
 * passes them to the bottom bar and the voice overlay, which change them; this screen recomposes
 * from those changes. A tapped question item either opens a link or is sent as a chat message.
 * Recording is stopped on pause and when the chat is cleared, and the view model is released on
 * destroy.
 */
package cn.com.elrotor.mobile.xhnnews.aichat

import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.composables.ImmerseComposable
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.dimen.scaledSp
import cn.com.elrotor.composebase.modifierext.clickableNoRipple
import cn.com.elrotor.composebase.modifierext.toColor
import cn.com.elrotor.composebase.mvvm.view.BaseComposeActivity
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.base.util.Tools
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.aichat.views.AiAgentComposable
import cn.com.elrotor.mobile.xhnnews.aichat.views.AiChatBottomBar
import cn.com.elrotor.mobile.xhnnews.aichat.views.CardQaComposable
import cn.com.elrotor.mobile.xhnnews.aichat.views.MessageComposable
import cn.com.elrotor.mobile.xhnnews.aichat.views.QuickQaComposable
import cn.com.elrotor.mobile.xhnnews.aichat.views.RecommendQaComposable
import cn.com.elrotor.mobile.xhnnews.aichat.views.SendVoiceComposable
import cn.com.elrotor.mobile.xhnnews.aichat.views.VoiceButtonState
import cn.com.elrotor.speech.asr.AsrUtils

class AiChatActivity:BaseComposeActivity() {
    private val TAG = "AiChatActivity"
    /**
     * Obtained through ViewModelProvider on this activity, so every access returns the one
     * instance stored for this activity rather than a new model.
     */
    val viewModel:AiChatComposeModel by lazy {
        ViewModelProvider(this).get(AiChatComposeModel::class.java)
    }

    /**
     * Starts at 0 and is never read here; only AiChatBottomBar interprets or changes it.
     */
    private val inputMode = mutableStateOf(0)

    // 语音按钮状态
    private val buttonState by lazy { mutableStateOf(VoiceButtonState.Idle) }
    // 手指是否在取消区域
    private val isFingerInCancelArea by lazy {
        mutableStateOf(false)
    }

    @Composable
    override fun ActionBar(){
        // Lays out the close icon, a weighted centre box that keeps the title centred between the
        // two icons, and the clear icon.
        Row(modifier = Modifier.height(36.scaledDp()).fillMaxWidth().padding(start = 9.scaledDp(),end = 13.scaledDp()),verticalAlignment = Alignment.CenterVertically){
            VocAsyncImage(model = R.mipmap.ic_ai_chat_close, modifier = Modifier.height(25.scaledDp()).width(25.scaledDp()).clickableNoRipple{
                finish()
            }, contentScale = ContentScale.Inside)
            Box(modifier = Modifier.weight(1f),contentAlignment = Alignment.Center){
                VocText(
                    text = viewModel.agent.value?.agentName ?: "",
                    color = "#1D3152".toColor(),
                    fontSize = 15.scaledSp(),
                    fontWeight = FontWeight.Bold,
                )
            }
            VocAsyncImage(model = R.mipmap.ic_ai_chat_clean, modifier = Modifier.height(15.scaledDp()).width(16.scaledDp()).clickableNoRipple{
                // Recording is stopped before the list is emptied; only messages are cleared,
                // while the agent card and the recommended, card and quick question lists stay.
                viewModel.stopRecording()
                viewModel.messages.clear()
            }, contentScale = ContentScale.Inside)
        }
    }

    @Composable
    override fun ComposableContent() {
        val context = LocalContext.current
        // Converts the status bar height from pixels to dp with the current density, so the column
        // starts below the status bar while the background image still reaches the top.
        val topPadding =  with(LocalDensity.current) {
            Tools.getStatusBarHeight(context).toDp()
        }
        ImmerseComposable(false, false, content = {
            Box(modifier = Modifier.background("#F5F7F8".toColor())){
                VocAsyncImage(model = R.mipmap.bg_ai_chat, modifier = Modifier
                    .fillMaxWidth()
                    .height(221.scaledDp()), contentScale = ContentScale.Crop)
                // While the voice button is Pressing, the chat column is made fully transparent so
                // the voice overlay stands alone; it stays laid out and keeps its state.
                Column(modifier = Modifier.fillMaxSize().padding(top = topPadding).alpha(if (buttonState.value != VoiceButtonState.Pressing) 1f else 0f),verticalArrangement = Arrangement.Top){
                    ActionBar()
                    Content()
                }
                // Declared after the column, so it is drawn on top of it in the Box.
                SendVoiceComposable(buttonState,isFingerInCancelArea)
            }
        })
        
        // 监听按钮状态变化，按下时开始语音识别
        LaunchedEffect(buttonState.value) {
            // The effect restarts on every button state change, but only the Pressing state starts
            // listening; no other state is handled here.
            if (buttonState.value == VoiceButtonState.Pressing) {
                AsrUtils.startListening()
            }
        }
    }

    @Composable
    override fun Content(){
        Column(modifier = Modifier.fillMaxSize().padding(top = 13.scaledDp()).imePadding()) {
            Box(modifier = Modifier.fillMaxWidth().padding(start = 13.scaledDp(), end = 13.scaledDp()).weight(1f)) {
                val scrollState = rememberScrollState()
                // The 44 scaled dp bottom padding reserves room for the quick question row, which
                // is overlaid at the bottom of the same Box.
                Column(modifier = Modifier.fillMaxSize().padding(bottom = if (viewModel.quickQas.isNotEmpty()) 44.scaledDp() else 0.dp).verticalScroll(scrollState)) {
                    viewModel.agent.value?.let { agent ->
                        AiAgentComposable(agent)
                    }
                    if (viewModel.recommendQaList.isNotEmpty()){
                        RecommendQaComposable(viewModel.recommendQas,viewModel.recommendQaList,{
                            viewModel.refreshRecommendQas()
                        },{ qaItem ->
                            handleQaItem(qaItem)
                        })
                    }
                    if (viewModel.cardQas.isNotEmpty()){
                        CardQaComposable(viewModel.cardQas){ qaItem ->
                            handleQaItem(qaItem)
                        }
                    }
                    if (viewModel.messages.isNotEmpty()){
                        for(i in 0 until viewModel.messages.size){
                            MessageComposable(viewModel.messages[i]){
                                // Stopping with false comes from a message's own callback, unlike
                                // the no-argument stops used on clear and pause.
                                viewModel.stopRecording(false)
                            }
                        }
                        // Runs when the first message appears and again each time scrollRequest
                        // changes value, jumping to the current maximum scroll offset.
                        LaunchedEffect(viewModel.scrollRequest.value) {
                            // 滚动请求被触发，执行对应的滚动逻辑
                            scrollState.scrollTo(scrollState.maxValue)
                        }
                    }
                }
                if (viewModel.quickQas.isNotEmpty()){
                    // Receives the enclosing BoxScope so it can position itself within the Box.
                    QuickQaComposable(viewModel.quickQas, this){ qaItem ->
                        handleQaItem(qaItem)
                    }
                }
            }
            // Sits below the weighted area; the column's imePadding lifts it above the keyboard.
            AiChatBottomBar(viewModel,inputMode,buttonState,isFingerInCancelArea)
        }
    }

    /**
     * 处理问答项点击事件
     * 类型为 "2" 且链接不为空时打开链接，否则发送问题
     */
    private fun handleQaItem(qaItem: AiChatAgentBean.QaItem) {
        // For example, type "2" with link "" skips the link branch and sends the question instead;
        // any other type always sends.
        if ("2" == qaItem.type) {
            qaItem.link?.let {
                if (it.isNotEmpty()) {
                    SPIInstance.linkService.open(ComposeBaseApplication.appContext, qaItem.link)
                    return
                }
            }
        }
        // A null question is sent as an empty string.
        viewModel.sendMessage(qaItem.question ?: "")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy, so the model's resources are freed as the activity is torn
        // down.
        viewModel.release()
    }

    override fun onPause() {
        super.onPause()
        // 页面进入后台时停止录音
        viewModel.stopRecording()
    }
}
