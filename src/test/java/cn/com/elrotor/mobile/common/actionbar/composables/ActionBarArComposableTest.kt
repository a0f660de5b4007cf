/*
 * Renders ActionBarArComposable in a bare ComponentActivity once the app config from the
 * NewsServerRule server has showAr equal to 1. It then finds the icon by its content description,
 * clicks it, and expects an ACTION_VIEW intent for the AR scan scheme URI. The class rule shares
 * one server across the whole class.
 */
package cn.com.elrotor.mobile.common.actionbar.composables

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.NewsServerRule
import testsupport.awaitUntil
import testsupport.click
import testsupport.composeNodes

@RunWith(RobolectricTestRunner::class)
class ActionBarArComposableTest {
    companion object {
        @get:ClassRule @JvmStatic val news = NewsServerRule()
    }

    @Test
    fun withShowArTheIconShowsAndOpensTheArScanner() {
        // Composing waits until the loaded config has showAr set to 1, which is the case this test
        // covers.
        awaitUntil { AppConfigInstance.appConfigData?.showAr == 1 }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ActionBarArComposable() }
        lateinit var icon: androidx.compose.ui.semantics.SemanticsNode
        // Composition and semantics settle asynchronously, so the node is polled for, and the
        // match is stored in icon.
        awaitUntil { composeNodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("扫一扫") }?.also { icon = it } != null }
        click(icon)
        // nextStartedActivity takes the intent that the click started from the application's
        // queue.
        val scan = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, scan.action)
        assertEquals("xhnscheme://openArScan", scan.dataString)
    }
}
