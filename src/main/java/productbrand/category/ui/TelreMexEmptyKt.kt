/*
 * Shows an empty-state message centred in a box whose height is the given offset minus the
 * category tree bar height. The title depends on isInvalid, while the image and subtitle are the
 * same in both cases.
 */
package productbrand.category.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import app.R.drawable as DrawableRes2
import app.callbacks.StringRes2
import emptystate.EmptyStateView
import res.SalePageCategoryDimenResources

@Composable
internal fun TelreMexEmptyView(isInvalid: Boolean, appBarStartOffset: Int) {
    // Height left below the category tree bar
    val navBarHeight = with(LocalDensity.current) { appBarStartOffset.toDp() } -
        dimensionResource(SalePageCategoryDimenResources.salepage_category_tree_bar_height)

    Box(
        modifier = Modifier.height(navBarHeight)
    ) {
        // wrapContentSize lets the view keep its own size inside the fixed-height box, so align
        // can centre it.
        EmptyStateView(
            modifier = Modifier
                .align(Alignment.Center)
                .wrapContentSize(),
            imageRes = DrawableRes2.no_item,
            titleRes =
                if (isInvalid) StringRes2.product_brand_invalid_title
                else StringRes2.product_brand_empty_title,
            descRes = StringRes2.product_brand_empty_subtitle,
            itemIdPrefix = "ProductBrandEmpty"
        )
    }
}
