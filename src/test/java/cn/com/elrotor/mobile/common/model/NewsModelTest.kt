/*
 * Checks that NewsModel.loadHuodong returns null both when nothing has been stored and when the
 * stored huodong text is JSON that cannot be parsed.
 */
package cn.com.elrotor.mobile.common.model

import androidx.test.core.app.ApplicationProvider
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsModelTest {
    @Test
    fun nothingOrBrokenJsonStoredGivesNull() {
        val model = NewsModel(ApplicationProvider.getApplicationContext())
        assertNull(model.loadHuodong())
        // The stored value stops inside an open array, so it cannot be parsed.
        SharedPreferencesTools.setHuodong("{\"big\": [")
        assertNull(model.loadHuodong())
    }
}
