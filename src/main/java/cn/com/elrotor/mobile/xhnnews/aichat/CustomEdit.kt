/*
 * Wraps BasicTextField with a decoration box that draws the placeholder in grey. The placeholder
 * uses the field's own font size and line height, so the hint lines up with typed text. The field
 * is always stretched to full width whatever modifier is passed.
 */
package cn.com.elrotor.mobile.xhnnews.aichat

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.modifierext.toColor

/** A text field that shows [placeholder] while it is empty. */
@Composable
fun CustomEdit(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    placeholder: String,
    singleLine: Boolean,
    textStyle: TextStyle,
    enabled: Boolean
) {
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        textStyle = textStyle,
        singleLine = singleLine,
        decorationBox = { field ->
            Box {
                if (value.isEmpty()) {
                    VocText(placeholder, color = "#9B9B9B".toColor(), fontSize = textStyle.fontSize, lineHeight = textStyle.lineHeight)
                }
                // The inner field is drawn after the placeholder, so it sits on top and the cursor
                // stays visible over the hint.
                field()
            }
        }
    )
}
