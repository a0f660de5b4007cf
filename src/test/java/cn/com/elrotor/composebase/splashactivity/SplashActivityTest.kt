/*
 * Covers SplashActivity setup and task ordering. The first test launches the activity and expects
 * the test application to be the same object in BaseApplication.INSTANCE,
 * ComposeBaseApplication.sApplication and activity.application, with app id "1" and a single task
 * of index 100. The second gives orderByIndex hand-made tasks.
 */
package cn.com.elrotor.composebase.splashactivity

import androidx.compose.runtime.Composable
import androidx.test.core.app.ApplicationProvider
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.mobile.base.application.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    /**
     * A minimal ISplashComposableTask with a chosen index, privacy always agreed and empty
     * content, so only the index affects ordering.
     */
    private class Task(override val index: Int) : ISplashComposableTask {
        override fun isPrivacyAgreed() = true
        override val content: @Composable (SplashViewModel, Boolean) -> Unit = { _, _ -> }
    }

    @Test
    fun launcherStartsWithTheApplicationSet() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertSame(app, BaseApplication.INSTANCE)
        assertSame(app, ComposeBaseApplication.sApplication)
        assertSame(app, activity.application)
        assertEquals("1", BaseApplication.sAppId)
        assertEquals(listOf(100), activity.tasks.map { it.index }) // MainPageComposable, the main page
    }

    @Test
    fun tasksAreOrderedByIndexAndARepeatedIndexThrows() {
        // Input in the order 300, 100, 200 comes back ascending as 100, 200, 300.
        val ordered = SplashActivity.orderByIndex(listOf(Task(300), Task(100), Task(200)))
        assertEquals(listOf(100, 200, 300), ordered.map { it.index })
        val error = assertThrows(DuplicateIndexException::class.java) {
            // Index 100 appears twice, so DuplicateIndexException is expected, and its message
            // starts with the repeated index.
            SplashActivity.orderByIndex(listOf(Task(100), Task(200), Task(100)))
        }
        assertEquals(true, error.message!!.startsWith("100 is duplicate"))
    }
}
