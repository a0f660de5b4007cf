/*
 * Defines the chip shared by the home action bar's buttons and uses it for the newspaper button,
 * which opens a page through ARouter.
 */
package cn.com.elrotor.mobile.common.actionbar.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.modifierext.click
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.router.xhnnews.NewsRouter
import com.alibaba.android.arouter.launcher.ARouter

/** A word on a light rounded ground, in the home page's action bar. */
@Composable
internal fun ActionBarItem(text: String, onClick: () -> Unit) {
    // Background and click come before padding, so both the colour and the tap area cover the
    // whole padded chip.
    VocText(
        text = text,
        modifier = Modifier.background(Color(0x33FFFFFF), RoundedCornerShape(11.dp)).click(onClick)
            .padding(horizontal = 8.dp, vertical = 3.dp),
        color = Color.White,
        fontSize = 13.sp
    )
}

/** The home page's newspaper button: opens the digital newspaper (route /newspaperxhn/main). */
@Composable
fun ActionBarNewsPaperComposable() {
    // The context is read during composition because the click lambda isn't composable and can't
    // read LocalContext itself.
    val context = LocalContext.current
    ActionBarItem(stringResource(R.string.action_news_paper)) {
        // Passing the context lets ARouter start the page from the current activity.
        ARouter.getInstance().build(NewsRouter.NEWSPAPERXHN_PREFIX + "main").navigation(context)
    }
}
