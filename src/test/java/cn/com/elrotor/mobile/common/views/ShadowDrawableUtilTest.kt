/*
 * Draws views whose backgrounds come from ShadowDrawableUtil into 200 by 100 bitmaps in native
 * graphics mode and checks pixels. The first test expects a white centre and a partly transparent
 * dark pixel one row from the top, where the shadow margin lies. The second expects the split
 * rectangle's lower half to match a pixel in its upper half, with a red channel above 200.
 */
package cn.com.elrotor.mobile.common.views

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShadowDrawableUtilTest {
    @Test
    fun drawsTheBackgroundWithAShadowAroundIt() {
        val view = View(ApplicationProvider.getApplicationContext())
        // The background colour, 4, the shadow colour and 8 are passed as given; the test relies
        // only on the shadow reaching the pixel one row from the top.
        ShadowDrawableUtil.applyShadowColor(view, "#FFFFFF", 4, "#FF000000", 8)
        // layout gives the view bounds of the same size as the bitmap, which the drawable uses
        // when it is drawn.
        view.layout(0, 0, 200, 100)
        val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))

        assertTrue(view.background is ShadowDrawableUtil)
        assertEquals(Color.WHITE, bitmap.getPixel(100, 50)) // the background fills the middle
        val edge = bitmap.getPixel(100, 1) // the margin around it holds the shadow
        // An alpha strictly between 0 and 255 marks a blended shadow pixel, neither empty nor
        // opaque background.
        assertTrue(Color.alpha(edge) in 1..254)
        // A red channel below 128 tells the shadow apart from the white fill.
        assertTrue(Color.red(edge) < 128)
    }

    @Test
    fun theSplitShapeFillsItsSecondHalfWithTheSameGradient() {
        val view = View(ApplicationProvider.getApplicationContext())
        ShadowDrawableUtil.applyGradientShadow(view, ShadowDrawableUtil.SHAPE_RECTANGLE_SPLIT, ShadowDrawableUtil.TypeEnum.TOP,
            arrayOf("#FFFFFF", "#FFE0E0"), 0, "#FF000000", 8)
        view.layout(0, 0, 200, 100)
        val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))

        // y 30 lies above the divider and y 75 below it, so equal pixels mean both halves share
        // the gradient.
        assertEquals(bitmap.getPixel(100, 30), bitmap.getPixel(100, 75)) // the lower half, under the divider
        assertTrue(Color.red(bitmap.getPixel(100, 75)) > 200)
    }
}
