/*
 * Draws the text through VocText on a coloured rounded background with 16 dp corners, with 14 dp
 * of padding at the sides and 8 dp above and below.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.composebase.composables.VocText

/** A speech bubble with one line of white text on the app's red. */
@Composable
fun ChatBubbleComposable(modifier: Modifier = Modifier, text: String) {
    // The caller's modifier comes first in the chain, so size or offset it sets applies outside
    // the background and padding; maxLines = 1 keeps long text to one line.
    VocText(
        text = text,
        modifier = modifier.background(Color(0xFFD81E06), RoundedCornerShape(16.dp)).padding(horizontal = 14.dp, vertical = 8.dp),
        color = Color.White,
        fontSize = 14.sp,
        maxLines = 1
    )
}
