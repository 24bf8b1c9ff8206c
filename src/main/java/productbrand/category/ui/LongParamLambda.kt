/*
 * Holds a Long value and, when invoked in composition, renders ProductBrandImage with it.
 */
package productbrand.category.ui

import androidx.compose.runtime.Composable

internal class LongParamLambda(
    private val value: Long,
    private val changedBits: Int
) {
    @Composable
    operator fun invoke() {
        productbrand.category.ui.ProductBrandImage(value)
    }
}
