/*
 * Composable pieces of a brand page: a top bar, a banner text, a row of sort choices, the grid's
 * product items, an end text, and a check for when the grid is near its end. The sort row sends
 * taps through sortState. onSortClick must return true before onSortModeChange gets the mode, and
 * the bold label follows sortState.sortMode. telreMexItems adds either one full-width message item
 * or one item per product, keyed by salePageId. isNearEnd passes the grid state to
 * IsNearEndLambda.
 */
package productbrand.category.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import app.cart.viewmodel.ProductItem
import productcard.model.ClickInfo
import productbrand.category.ProductBrandViewModel
import productbrand.category.model.ProductBrandColumnState
import productbrand.category.model.ProductBrandFilterState
import productbrand.category.model.ProductBrandSortState
import viewcache.ViewCollection

/** The brand page's top bar: back, the brand's name, share. */
@Composable
fun ProductBrandHeader(
    brandInfo: State<ProductBrandViewModel.BrandInfo>,
    expandedHeight: Dp,
    collapsedHeight: Dp,
    collapsingFactor: State<Float>,
    onBack: () -> Unit,
    onShare: () -> Unit,
) {
    Row(Modifier.fillMaxWidth().height(collapsedHeight).background(Color.White).padding(12.dp)) {
        // Padding comes after clickable, so the 12dp gap before the name also takes the back tap.
        Text("←", Modifier.clickable(onClick = onBack).padding(end = 12.dp))
        // weight(1f) gives the name all the width left after the arrow and the share label, which
        // pushes share to the row's end. Reading brandInfo.value here recomposes the bar when the
        // name changes.
        Text(brandInfo.value.name, Modifier.weight(1f), fontWeight = FontWeight.Bold)
        Text(stringResource(R.string.brand_list_share), Modifier.clickable(onClick = onShare))
    }
}

/** A banner above the products. */
@Composable
fun ProductBrandHeaderItem(item: String, brandId: String) {
    Text(item, Modifier.padding(8.dp))
}

/** The orders to pick from; the chosen one is bold. */
@Composable
fun ProductBrandTabBar(
    brandId: String,
    filterState: ProductBrandFilterState,
    sortState: ProductBrandSortState,
    columnState: ProductBrandColumnState,
    telreMex: State<List<*>>,
) {
    // Each mode string is what onSortModeChange receives and what sortMode is compared against, so
    // it has to match the values sortState holds.
    val orders = listOf(
        "Newest" to R.string.product_brand_sort_newest,
        "PriceAsc" to R.string.product_brand_sort_price_asc,
        "PriceDesc" to R.string.product_brand_sort_price_desc,
    )
    Row(Modifier.fillMaxWidth().background(Color.White).padding(8.dp)) {
        for ((mode, label) in orders) {
            // A tap changes the mode only when onSortClick returns true. For example, tapping
            // PriceAsc while sortMode is Newest makes PriceAsc bold once the state updates.
            Text(
                stringResource(label),
                Modifier.clickable { if (sortState.onSortClick()) sortState.onSortModeChange(mode) }.padding(8.dp),
                fontWeight = if (sortState.sortMode.value == mode) FontWeight.Bold else FontWeight.Normal,
            )
        }
    }
}

/** The products in the grid (one a row in list mode); the empty or invalid-brand text when none. */
fun LazyGridScope.telreMexItems(
    telreMex: State<List<ProductItem>>,
    loading: State<Boolean>,
    isInvalid: () -> Boolean,
    columnHeight: State<Int>,
    viewType: State<DetailState>,
    viewCollection: ViewCollection,
) {
    // This runs only when the list is empty and loading has finished. An empty list while loading
    // adds no item, so no message appears before the first page.
    if (telreMex.value.isEmpty() && !loading.value) {
        // maxLineSpan makes the message fill the whole row, whatever the column count.
        item(span = { GridItemSpan(maxLineSpan) }) {
            Text(
                stringResource(if (isInvalid()) R.string.product_brand_invalid_title else R.string.product_brand_empty_title),
                Modifier.padding(24.dp)
            )
        }
        // Returning here keeps the product items from being added after the message.
        return
    }
    // The lazy grid needs each salePageId key to be unique, and the keys let items keep their
    // state across updates. Grid view spans 1 column; any other DetailState spans the full row, so
    // with 2 columns each product takes both.
    items(telreMex.value, key = { it.salePageId }, span = { GridItemSpan(if (viewType.value == DetailState.Grid) 1 else maxLineSpan) }) { item ->
        val context = LocalContext.current
        // A tap builds a ClickInfo from only the salePageId and title, and passes position 0 to
        // ProductClickHandler.
        Column(Modifier.clickable { ProductClickHandler(context).onItemClick(0, ClickInfo(item.salePageId, item.title)) }.padding(8.dp)) {
            Text(item.title)
            // toLong drops any fraction, then the default locale groups the digits. For example,
            // 12345.6 gives 12345, shown as "NT$12,345".
            Text("NT$" + String.format("%,d", item.price.toLong()))
        }
    }
}

/** The end of the list. */
@Composable
fun TelreMexEnd() {
    Text(stringResource(R.string.product_brand_list_end), Modifier.padding(16.dp))
}

/** True once the remaining items fit within one and a half screens of items. */
fun isNearEnd(gridState: LazyGridState): Boolean = IsNearEndLambda(gridState).invoke()
