package cn.com.elrotor.composebase.splashactivity.splashmainpagetask

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlin.math.sign

@ExperimentalMaterialApi
@Immutable
data class FixedThreshold(val offset: Dp) : ThresholdConfig {
    // Moves from fromValue towards toValue by the fixed offset converted to pixels.
    override fun Density.computeThreshold(fromValue: Float, toValue: Float): Float {
        // sign is 0 when the values match, so fromValue is returned unchanged. With 56.dp at
        // density 2, 0→300 gives 112.
        val sign = sign(toValue - fromValue)
        return fromValue + sign * offset.toPx()
    }
}
