/*
 * Sheet-state check that accepts every target value except HalfExpanded, so a sheet using it stays
 * hidden or expanded.
 */
package app.coupon.filter

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue

@OptIn(ExperimentalMaterialApi::class)
object NotHalfExpandedCheck : (ModalBottomSheetValue) -> Boolean {
    override fun invoke(value: ModalBottomSheetValue): Boolean {
        return value != ModalBottomSheetValue.HalfExpanded
    }
}
