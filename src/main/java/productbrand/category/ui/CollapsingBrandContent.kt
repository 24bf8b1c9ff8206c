/*
 * Passes its provider, enabled and visible lambdas and the sort click callback unchanged to
 * ProductBrandSortBar, with no layout of its own.
 */
package productbrand.category.ui

import androidx.compose.runtime.Composable
import model.SaleEvent
import telremex.PagingState

@Composable
internal fun CollapsingBrandContent(
    brandProvider: () -> PagingState,
    isEnabled: () -> Boolean,
    isVisible: () -> Boolean,
    onSortModeClick: (SaleEvent) -> Unit
) {
    ProductBrandSortBar(brandProvider, isEnabled, isVisible, onSortModeClick)
}
