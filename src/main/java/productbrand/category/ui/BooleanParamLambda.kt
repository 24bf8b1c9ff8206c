/*
 * Holds an enabled flag and, when invoked in composition, renders TelreMexEmptyView with that
 * flag.
 */
package productbrand.category.ui

import androidx.compose.runtime.Composable

internal class BooleanParamLambda(
    private val enabled: Boolean,
    private val value: Int,
    private val changedBits: Int
) {
    @Composable
    operator fun invoke() {
        productbrand.category.ui.TelreMexEmptyView(enabled)
    }
}
