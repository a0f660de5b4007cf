/*
 * Composes the action bar's AR icon, which comes from the app config or a bundled fallback, and
 * opens the scanner through a scheme link on tap. AppConfigInstance is read on each composition,
 * so visibility follows the config status and flag. themeArIconUrl has no side effects, so
 * derivedStateOf can rerun it freely. A null at any step of its lookup gives "".
 */
package cn.com.elrotor.mobile.common.actionbar.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cn.com.elrotor.composebase.dimen.composeDp
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.x5webview.SchemeUtil
import coil.compose.AsyncImage

/**
 * AR扫一扫控件
 */
@Composable
fun ActionBarArComposable() {

    // The remembered derived state re-runs themeArIconUrl only when state it reads changes.
    val iconArUrl = remember { derivedStateOf { themeArIconUrl() } }
    // The control is shown only when a config has loaded and its show_ar is 1.
    if (AppConfigInstance.appConfigStatus.value.toInt() >= 0 && (AppConfigInstance.appConfigData?.showAr ?: 0).toInt() == 1) {
        // An empty URL falls back to the bundled AR scan icon.
        AsyncImage(
            model = if (iconArUrl.value == "") R.drawable.ic_ar_scan_svg else iconArUrl.value,
            contentDescription = stringResource(id = R.string.search_text),
            modifier = Modifier
                .width(15.composeDp)
                .height(15.composeDp)
                .clickable {
                    // A tap opens the AR scanner only for Xinhunan and does nothing in other
                    // builds.
                    if (BaseApplication.sIsXinhunan) {
                        // The scanner is reached by passing this scheme link to
                        // SchemeUtil.handleScheme, not through an ARouter route.
                        SchemeUtil.handleScheme("xhnscheme://openArScan")
                    }
                }
        )
    }
}

/** The config's AR icon (news_top_bg.icon_head_ar), or "" for none. */
fun themeArIconUrl(): String = AppConfigInstance.appConfigData?.newsTopBg?.iconHeadAr ?: ""
