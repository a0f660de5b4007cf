/*
 * Draws one centred line of text in a light tint, with no input and no state.
 */
package cn.com.elrotor.mobile.xhnnews.smartcard.views.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.dimenSp

/** Shown while the smart card tab reloads its pages. */
@Composable
fun SmartCardLoading() {
    // fillMaxSize lets the centred arrangement place the text in the middle of the whole area;
    // without it the Column would wrap the text.
    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        VocText("智媒魔方更新中", color = Color(0xFFFFF2DA), fontSize = dimenSp(14))
    }
}
