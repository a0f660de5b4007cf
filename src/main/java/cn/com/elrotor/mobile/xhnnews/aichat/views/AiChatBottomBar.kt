/*
 * Builds the chat input bar. Its first row holds a keyboard/voice toggle, either a text field or a
 * hold-to-talk button, and a send/stop icon. An optional second row holds the deep-think and
 * online-search toggles the config allows. Input mode, voice button state and the cancel-area flag
 * are MutableStates owned by the caller, while the typed text is local to the bar. Sending,
 * stopping and the toggles all go through AiChatComposeModel, whose isLoading state switches the
 * field, the placeholder and the action icon together.
 */
package cn.com.elrotor.mobile.xhnnews.aichat.views

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.dimen.scaledSp
import cn.com.elrotor.composebase.modifierext.clickableNoRipple
import cn.com.elrotor.composebase.modifierext.parseHexColor
import cn.com.elrotor.composebase.theme.appFontFamily
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.aichat.AiChatComposeModel
import cn.com.elrotor.mobile.xhnnews.aichat.CustomEdit
import cn.com.elrotor.speech.asr.AsrUtils

/**
 * 聊天底部输入栏
 * @param viewModel AiChatComposeModel，管理聊天状态
 * @param buttonState MutableState<VoiceButtonState>，语音按钮状态
 */
@Composable
fun AiChatBottomBar(
    viewModel: AiChatComposeModel,
    inputType: MutableState<Int>,
    buttonState: MutableState<VoiceButtonState>,
    isFingerInCancelArea: MutableState<Boolean>
) {
    // Read here in composition because the click handler below needs the context to hide the
    // keyboard, and a composition local cannot be read inside a click callback.
    val context = LocalContext.current

    // Keyed on configState, so the flag is re-read whenever the app config reloads. Only the
    // string "1" shows the button, and a missing config or agent hides it.
    val showDeepThink = remember(AppConfigInstance.configState) {
        mutableStateOf(
            "1" == AppConfigInstance.appConfigData?.agent?.showDeepThink
        )
    }
    // Same rule as the deep-think flag, read from showOnlineSearch.
    val showOnlineSearch = remember(AppConfigInstance.configState) {
        mutableStateOf(
            "1" == AppConfigInstance.appConfigData?.agent?.showOnlineSearch
        )
    }
    // All four paddings are 13 units, inside the clipped white background, so the rounded top
    // corners frame the content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 13.scaledDp, topEnd = 13.scaledDp))
            .background(Color.White)
            .padding(13.scaledDp, 13.scaledDp, 13.scaledDp, 13.scaledDp),
    ) {
        // The row centres its children vertically, so the 27-unit icons stay level with the field
        // as it grows to several lines.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // Declared above the text/voice branch, so typed text survives switching to voice
            // input and back.
            val message = remember { mutableStateOf("") }
            // The left icon shows the mode a tap switches to: the keyboard image while in voice
            // mode (1), the voice image while typing (0).
            VocAsyncImage(
                model = if (inputType.value == 1) {
                    R.mipmap.ic_ai_chat_keyboard
                } else {
                    R.mipmap.ic_ai_chat_voice
                },
                modifier = Modifier
                    .padding(end = 7.scaledDp)
                    .width(27.scaledDp)
                    .height(27.scaledDp)
                    .clickableNoRipple {
                        // 切换输入类型
                        inputType.value = if (inputType.value == 0) {
                            // Any value other than 0 goes to 0, so the toggle only ever leaves 0
                            // or 1 in inputType.
                            1
                        } else {
                            0
                        }
                    },
            )
            // weight(1f) gives the input all the width left between the two 27-unit icons, and
            // clip comes before background so the grey fill has 16-unit rounded corners.
            Box(modifier = Modifier
                .weight(1f)
                .heightIn(min = 35.scaledDp)
                .clip(RoundedCornerShape(16.scaledDp))
                .background(parseHexColor("#F5F7F8"))){
                // Mode 0 is the text field. Any other value shows the hold-to-talk button.
                if(inputType.value==0){
                    // Rebuilt on each recomposition; CustomEdit passes the same font size and
                    // 17-unit line height on to the placeholder.
                    val textStyle = TextStyle(
                        fontSize = 14.scaledSp,
                        fontFamily = appFontFamily,
                        lineHeight = 17.scaledSp
                    )
                    // Holds the loading flag itself, so the field below is disabled while a reply
                    // is being generated.
                    val isLoading = viewModel.isLoading.value
                    // The 13 by 7 padding and centre alignment place the text inside the grey box,
                    // whose minimum height is 35 units.
                    CustomEdit(
                        value = message.value,
                        onValueChange = { message.value = it },
                        modifier = Modifier
                            .padding(13.scaledDp, 7.scaledDp, 13.scaledDp, 7.scaledDp)
                            .align(Alignment.Center),
                        placeholder = if (viewModel.isLoading.value) {
                            "AI生成中..."
                        } else {
                            "请输入你的问题或需求"
                        },
                        singleLine = false,
                        textStyle = textStyle,
                        enabled = !isLoading
                    )

                }else{
                    // 按住说话按钮
                    SendVoiceButton(modifier = Modifier.fillMaxWidth().height(35.scaledDp).align(alignment= Alignment.Center), isLoadingState = viewModel.isLoading, voiceButtonState = buttonState, isFingerInCancelAreaState = isFingerInCancelArea, startAsrAction = { AsrUtils.startAsr() }, stopAsrAction = {AsrUtils.stopAsr()})
                }
            }
            // Loading takes priority, so the stop icon shows even when text is present. Otherwise
            // the icon shows whether the field has text.
            VocAsyncImage(
                model = if (viewModel.isLoading.value) {
                    R.mipmap.ic_aichat_stop
                } else if(message.value.isNotEmpty()) {
                    R.mipmap.ic_aichat_send
                } else {
                    // The unsend image marks an empty field; a tap then only hides the keyboard.
                    R.mipmap.ic_aichat_unsend
                },
                modifier = Modifier
                    .padding(start = 8.scaledDp)
                    .size(27.scaledDp)
                    .clickableNoRipple {
                        // The keyboard is hidden on every tap, including a tap that sends nothing
                        // because the field is empty.
                        hideSoftInput(context)
                        // The check is read at tap time, not from the image chosen at the last
                        // composition, so if a reply finished in between, the tap acts as a send.
                        if (viewModel.isLoading.value) {
                            // stopGenerating disposes the request, sets the pending message to the
                            // stopped text and clears isLoading, so the icon and field return to
                            // their idle look.
                            viewModel.stopGenerating()
                        } else {
                            // An empty message is ignored. After a send the field is cleared so
                            // the same text is not resent.
                            if (message.value.isNotEmpty()) {
                                // sendMessage itself ignores blank text, so a field holding only
                                // spaces is cleared here without a question being asked.
                                viewModel.sendMessage(message.value)
                                message.value = ""
                            }
                        }
                    },
            )
        }
        // The second row and its top spacing are only laid out when the config enables at least
        // one feature.
        if (showDeepThink.value || showOnlineSearch.value) {
            // The 13-unit spacing matches the column padding between the two rows.
            Spacer(modifier = Modifier.height(13.scaledDp))
            Row(
                modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically
            ) {
                if (showDeepThink.value) {
                    // Arguments are positional: selected state, label, then the off and on images,
                    // with the click handler as the trailing lambda.
                    AiChatFunctionButtons(
                        viewModel.isDeepThink,
                        "深度思考",
                        R.mipmap.ic_ai_deep_think_off,
                        R.mipmap.ic_ai_deep_think_on
                    ) {
                        // 点击深度思考按钮的处理逻辑
                        // The button's selected look reads viewModel.isDeepThink, so flipping it
                        // here updates the button on the next recomposition.
                        viewModel.isDeepThink = !viewModel.isDeepThink
                    }
                }
                // This gap is laid out even when only one feature button is shown.
                Spacer(modifier = Modifier.width(9.scaledDp))
                // If only this button is shown, it follows the 9-unit spacer, so it starts
                // slightly indented from the left edge.
                if (showOnlineSearch.value) {
                    AiChatFunctionButtons(
                        viewModel.isOnlineSearch,
                        "联网搜索",
                        R.mipmap.ic_ai_online_off,
                        R.mipmap.ic_ai_online_on
                    ) {
                        // 点击联网搜索按钮的处理逻辑
                        // The button's selected look reads viewModel.isOnlineSearch, so flipping
                        // it here updates the button on the next recomposition.
                        viewModel.isOnlineSearch = !viewModel.isOnlineSearch
                    }
                }
            }
        }
        // Adds bottom space equal to the system navigation bar, so the bar does not cover the
        // input row.
        Spacer(modifier = Modifier.navigationBarsPadding())
    }
}

/**
 * A pill-shaped toggle whose border, fill, icon and label colour all follow isSelected. It keeps
 * no state of its own, so the caller must flip the value in onClick for the look to change.
 */
@Composable
fun AiChatFunctionButtons(
    isSelected: Boolean,
    title: String,
    offImageResId: Int,
    onImageResId: Int,
    onClick: () -> Unit
) {
    // Border and background both use CircleShape, so the highlight fill follows the pill outline.
    // The fill alpha 0x26 is 38/255, about 15% of the border blue.
    Row(
        modifier = Modifier
            .height(26.scaledDp)
            .border(
                0.5.dp,
                if (isSelected) Color(0xFF04A0FF) else Color(0xFFD5D5D5),
                CircleShape
            )
            .background(if (isSelected) Color(0x2604A0FF) else Color.Transparent, CircleShape)
            .padding(9.scaledDp, 6.scaledDp)
            .clickableNoRipple { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
       // The icon picks onImageResId or offImageResId by isSelected and is 12 units square, with 4
       // units of space before the label.
       VocAsyncImage(
            model = if (isSelected) {
                onImageResId
            } else {
                offImageResId
            },
            modifier = Modifier
                .padding(end = 4.scaledDp)
                .size(12.scaledDp),
        )
        // Selected text uses the same blue as the border; unselected text is plain black.
        VocText(
            text = title,
            color = if (isSelected) Color(0xFF04A0FF) else Color(0xFF000000),
            fontSize = 12.scaledSp
        )
    }
}

/**
 * The context must be an AppCompatActivity, because the cast reads the focused view's window token
 * from it.
 */
fun hideSoftInput(context: Context) {
    // The flags argument 0 requests no special hiding behaviour, and when nothing has focus the
    // safe call passes a null token.
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(
        (context as AppCompatActivity).currentFocus?.windowToken,
        0
    )
}
