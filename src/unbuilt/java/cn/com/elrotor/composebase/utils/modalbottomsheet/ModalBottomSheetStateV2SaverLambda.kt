/*
 * A save function for ModalBottomSheetStateV2 that keeps only its currentValue; one shared
 * INSTANCE is exposed as a static field for Java callers.
 */
package cn.com.elrotor.composebase.utils.modalbottomsheet

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.saveable.SaverScope

internal class ModalBottomSheetStateV2SaverLambda: (SaverScope, ModalBottomSheetStateV2) -> ModalBottomSheetValue? {
  override operator fun invoke(saverScope: SaverScope, modalBottomSheetStateV2: ModalBottomSheetStateV2): ModalBottomSheetValue? =
    modalBottomSheetStateV2.currentValue
  companion object {
    @JvmField
    val INSTANCE = ModalBottomSheetStateV2SaverLambda()
  }
}
