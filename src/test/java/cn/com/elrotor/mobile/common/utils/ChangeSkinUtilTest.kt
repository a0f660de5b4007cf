/*
 * Loads an image from the NewsServerRule server into an ImageView through
 * ChangeSkinUtil.setImageUrl and checks the centre pixel of the resulting bitmap. Native graphics
 * mode makes Robolectric decode and draw real pixels, which the colour check needs.
 */
package cn.com.elrotor.mobile.common.utils

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testsupport.awaitUntil
import testsupport.NewsServerRule

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChangeSkinUtilTest {
    companion object {
        @get:ClassRule @JvmStatic val news = NewsServerRule()
        private val server get() = news.server
    }

    @Test
    fun setsTheImageFromTheServer() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The view has no parent, so it is given 48 by 48 layout params directly.
        val image = ImageView(context).apply { layoutParams = ViewGroup.LayoutParams(48, 48) }
        // The last argument, -1, is passed as given; the image loads asynchronously.
        ChangeSkinUtil.setImageUrl(context, image, server.url() + "files/skin.png", -1)
        // The drawable is polled until the loaded bitmap has replaced whatever was set before.
        awaitUntil { image.drawable is BitmapDrawable }
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        assertEquals(Color.rgb(216, 30, 6), bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)) // skin.png is all this red
    }
}
