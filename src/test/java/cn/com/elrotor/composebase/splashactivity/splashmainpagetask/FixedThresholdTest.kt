/*
 * Checks FixedThreshold(56.dp) at density 2, where 56 dp is 112 px.
 */
package cn.com.elrotor.composebase.splashactivity.splashmainpagetask

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Test

@OptIn(ExperimentalMaterialApi::class)
class FixedThresholdTest {
    @Test
    fun theThresholdLiesTheOffsetAwayTowardsTheTarget() {
        val threshold = FixedThreshold(56.dp)
        with(threshold) {
            with(Density(2f)) {
                // From 0 towards 300 the threshold is 0 + 112 = 112; from 300 towards 0 it is 300
                // - 112 = 188.
                assertEquals(112f, computeThreshold(0f, 300f))
                assertEquals(188f, computeThreshold(300f, 0f))
                // When from and to are both 40, the result is 40.
                assertEquals(40f, computeThreshold(40f, 40f))
            }
        }
    }
}
