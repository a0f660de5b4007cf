/*
 * Registers, through AutoService, a Compose renderer for EditorSubViewModel items in the news
 * list. getType keys the renderer by that class's name, content draws each item through
 * EditorSubComposable, hasDivider turns off the divider, and the background is white.
 */
package com.evnedor.wxhn.newslist.home.views.editor

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

@Suppress("DEPRECATION", "OverridingDeprecatedMember")
@AutoService(INewsListComposableService::class)
class EndComposable : INewsListComposableService<EditorSubViewModel> {
    override fun getType(): String {
        return EditorSubViewModel::class.java.getName()
    }

    override fun bindData(any: Any) {
        val model = any as EditorSubViewModel
    }

    override fun hasDivider(): Boolean {
        return false
    }

    override val content: @Composable (EditorSubViewModel) -> Unit = { EditorSubComposable(it) }
    /**
     * Color.value is the packed ULong color, converted here to a Long.
     */
    override val backgroundColor: Long = Color.White.value.toLong()
}
