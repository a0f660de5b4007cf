/*
 * Jumps the pager to a fixed page index, without animation, each time it is invoked.
 */
package cn.com.elrotor.mobile.xhnnews.main.home

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollToTabAction(
    private val scope: CoroutineScope,
    private val state: PagerState,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // scrollToPage suspends, so it runs in a coroutine on the given scope, and invoke returns
        // before the jump completes.
        scope.launch {
            state.scrollToPage(index)
        }
    }
}
