/*
 * Stores a pixel size, converted to dp with the given density, at the slot's ordinal index. It
 * assigns a new list so the state change registers, and the list must already cover that index.
 */
package app.wallet.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.garravio.sdk.wallet.StoredValueType

private class DpSlotUpdater(
    val dpValues: MutableState<List<Dp>>,
    val slot: StoredValueType,
    val density: Density
) : (Int) -> Unit {
    override fun invoke(pxValue: Int) {
        val updatedList = dpValues.value.toMutableList()
        updatedList[slot.ordinal] = with(density) {
            pxValue.toDp()
        }
        dpValues.value = updatedList
    }
}
