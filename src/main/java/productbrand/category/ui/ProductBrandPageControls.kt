/*
 * Compose controls for the brand page's header: category tabs, a sort button and a filter button.
 * Each one opens its sheet or asks its state holder for a change. They read values through the
 * lambdas and State objects of CategoryTreeState, ProductBrandSortState and
 * ProductBrandFilterState, so they recompose when those values change. Any composable that opens a
 * sheet casts LocalContext to AppCompatActivity. The image composables here only draw padded
 * boxes.
 */
package productbrand.category.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.R
import model.SaleEvent
import multilayer.CategoryTreeItem
import productbrand.category.model.CategoryTreeState
import productbrand.category.model.ProductBrandFilterState
import productbrand.category.model.ProductBrandSortState
import telremex.PagingState

/** The sort button: opens the sort sheet (`OpenOrderSheetAction`) on the current order. */
@Composable
internal fun ProductBrandSortBar(
    brandProvider: () -> PagingState,
    isEnabled: () -> Boolean,
    isVisible: () -> Boolean,
    onSortModeClick: (SaleEvent) -> Unit
) {
    if (!isVisible()) return
    // The cast throws if the composable is hosted outside an AppCompatActivity.
    val activity = LocalContext.current as AppCompatActivity
    // The label is the current order's string resource. brandProvider is read again on click, so
    // the sheet opens on the order in force at tap time.
    Text(
        stringResource(brandProvider().resourceId),
        Modifier.clickable { OpenOrderSheetAction(isEnabled, activity, brandProvider(), onSortModeClick).invoke() }.padding(8.dp)
    )
}

/** The category tabs ("All" and the brand's categories); the tree button opens the category tree sheet. */
@Composable
internal fun CategoryTreeScreen(
    callbacks: CategoryTreeState,
    showFilter: Boolean,
    onCategorySelected: (CategoryTreeItem) -> Unit
) {
    val activity = LocalContext.current as AppCompatActivity
    Row(Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 8.dp)) {
        // Id 0 stands for All, and its tab is bold while no category is selected.
        Text(
            stringResource(R.string.product_brand_category_all),
            Modifier.clickable { callbacks.onCategoryClick(0) }.padding(8.dp),
            fontWeight = if (callbacks.selectedCategoryId.value == 0) FontWeight.Bold else FontWeight.Normal
        )
        // A category tab is bold when its id matches the selected id, and a click passes that id
        // to onCategoryClick.
        for (category in callbacks.categories.value) {
            Text(
                category.title,
                Modifier.clickable { callbacks.onCategoryClick(category.id) }.padding(8.dp),
                fontWeight = if (callbacks.selectedCategoryId.value == category.id) FontWeight.Bold else FontWeight.Normal
            )
        }
        // The tree button appears only when showFilter is true.
        if (showFilter) {
            Text(
                stringResource(R.string.sale_category_title),
                Modifier.clickable { ShowCategoryTreeAction(activity, onCategorySelected, callbacks).invoke() }.padding(8.dp)
            )
        }
    }
}

/** The category, sort and filter controls above the products. */
@Composable
internal fun ProductBrandCategoryContent(
    keyword: String,
    callbacks: ProductBrandFilterState,
    sortState: ProductBrandSortState,
    categoryTreeState: CategoryTreeState,
    hasSalePages: () -> Boolean
) {
    val activity = LocalContext.current as AppCompatActivity
    Row(Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 8.dp)) {
        // This sort button is always enabled and visible. Its order comes from sortState through
        // PagingStateGetter, and picks go to a CategoryTreeItemForwarder built on sortState.
        ProductBrandSortBar(PagingStateGetter(sortState), { true }, { true }, CategoryTreeItemForwarder(sortState))
        // The filter button appears only when filtering is enabled. A count of 2 adds " (2)" to
        // the label, and a count of 0 adds nothing. The sheet opens with the currently selected
        // category id.
        if (callbacks.isEnabled()) {
            val count = callbacks.count()
            Text(
                stringResource(R.string.product_brand_filter) + if (count > 0) " ($count)" else "",
                Modifier.clickable { ShowBrandFilterAction(keyword, categoryTreeState.selectedCategoryId.value, callbacks, activity).invoke() }.padding(8.dp)
            )
        }
    }
}

/** The page's controls for a keyword and category. */
@Composable
internal fun ProductBrandPageContent(
    keyword: String,
    callbacks: ProductBrandFilterState,
    categoryIdValue: Int,
    isSaleVisible: () -> Boolean
) {
    // Shows the keyword as plain text, and only while isSaleVisible returns true.
    if (isSaleVisible()) Text(keyword)
}

/** [content] with [trailingContent] after it in a row. */
@Composable
internal fun SlotLayout(content: @Composable () -> Unit, modifier: Modifier, trailingContent: @Composable () -> Unit) {
    // Lays out content and then trailingContent, left to right, in one Row that carries the
    // caller's modifier.
    Row(modifier) {
        content()
        trailingContent()
    }
}

/** The brand's picture placeholder for a brand id. */
@Composable
internal fun ProductBrandImage(value: Long) {
    // An empty box with 4 dp of padding.
    Box(Modifier.padding(4.dp))
}

/**
 * A 4 dp padded box filled with color. Because background comes before padding, the fill also
 * covers the padding.
 */
@Composable
internal fun ProductBrandFirstImage(color: Color) {
    Box(Modifier.background(color).padding(4.dp))
}

/**
 * Draws the same color-filled 4 dp box as ProductBrandFirstImage.
 */
@Composable
internal fun ProductBrandSecondImage(color: Color) {
    Box(Modifier.background(color).padding(4.dp))
}

/** The tab bar of the sticky header: the category, sort and filter controls. */
@Composable
internal fun ProductBrandTabBar(
    title: String,
    filterState: ProductBrandFilterState,
    sortState: ProductBrandSortState,
    stickyHeaderState: CategoryTreeState,
    hasProdsProvider: () -> Boolean
) {
    // title becomes the keyword passed to the filter sheet. The sticky header state supplies the
    // selected category id that the filter sheet opens with.
    ProductBrandCategoryContent(title, filterState, sortState, stickyHeaderState, hasProdsProvider)
}

/** The empty view without an offset. */
@Composable
internal fun TelreMexEmptyView(isInvalid: Boolean) {
    // Delegates to the overload with an offset of 0.
    TelreMexEmptyView(isInvalid, 0)
}
