/*
 * Sets a Compose content wrapped in AppTheme: a top bar above a body, both of which draw nothing
 * until a subclass overrides them.
 */
package cn.com.elrotor.composebase.mvvm.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import cn.com.elrotor.composebase.theme.AppTheme

/**
 * A screen drawn with Compose: its content is [ComposableContent], by default the [ActionBar]
 * over the [Content].
 */
open class BaseComposeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because the open ComposableContent is called here, a subclass that replaces it changes
        // the whole screen while staying inside AppTheme.
        setContent { AppTheme { ComposableContent() } }
    }

    @Composable
    open fun ActionBar() {
    }

    @Composable
    open fun ComposableContent() {
        Column {
            ActionBar()
            Content()
        }
    }

    @Composable
    open fun Content() {
    }
}
