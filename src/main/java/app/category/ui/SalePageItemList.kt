/*
 * Builds the sale page's flat list and places wrapper (banner) items among the products.
 * addHeaderIfNeeded appends a single wrapper to a non-empty list that has none. addProducts places
 * wrappers at a start row and then every interval rows. itemsSinceBanner carries the position
 * across batches, and a grid counts two items per row.
 */
package app.category.ui

import categorylayout.LayoutFooter
import telremex.TelreMexRecommendProductAWrapper as LayoutWrapper

class SalePageItemList(dataHolderItems: ArrayList<ListItem<*>>) {

    val items: MutableList<ListItem<*>> = dataHolderItems

    // products added since the last wrapper item
    var itemsSinceBanner = 0

    var layoutType = SalePageLayout.Type.GRID

    var headerData: LayoutWrapper? = null

    var footerData: LayoutFooter? = null

    fun addHeaderIfNeeded() {
        val wrapper = headerData ?: return
        // Skipped on an empty list, and when a wrapper exists already, so it is never duplicated.
        if (items.isEmpty() || items.any { it is WrapperItem }) return

        val hasInfo = wrapper.wrapper.products.isNotEmpty()
        // Still added while loading, even when there are no products yet.
        val hasContent = wrapper.isLoading || hasInfo
        if (hasContent) {
            items.add(WrapperItem(wrapper))
            itemsSinceBanner = 0
        }
    }

    fun addProducts(products: ArrayList<ProductItem>) {
        val headerData = headerData
        if (headerData == null) {
            items.addAll(products)
            return
        }
        val config = headerData.embeddedRule
        // count taken once, before this batch is added
        val itemsBefore = itemsSinceBanner
        // Read once per batch, so wrappers added inside the loop don't change the rule.
        val hasHeaderWrapper = items.any { it is WrapperItem }
        // banner position defaults to 0
        val startRow = config.firstRow.takeIf { it > -1 } ?: 0
        val bannerIndex = startRow * if (layoutType == SalePageLayout.Type.GRID) 2 else 1

        products.forEachIndexed { index, it ->
            val isBannerPosition = !hasHeaderWrapper && index + itemsBefore == bannerIndex
            val i = index + itemsBefore
            val currentLoopPosition = if (i % (if (layoutType == SalePageLayout.Type.GRID) 2 else 1) == 0) {
                i / if (layoutType == SalePageLayout.Type.GRID) 2 else 1
            } else {
                -1
            }
            // Example with grid, firstRow 1, interval 2, no wrapper, and count 0. The banner index
            // is 2, so a wrapper goes before item 2. At item 6 the row is 3, and 3−1=2 is
            // divisible by 2, so another wrapper follows.
            val needsAddBanner = config.interval != -1 &&
                (if (hasHeaderWrapper) currentLoopPosition else currentLoopPosition - startRow) > 0 &&
                (if (hasHeaderWrapper) currentLoopPosition else currentLoopPosition - startRow) % config.interval == 0
            if (isBannerPosition || needsAddBanner) {
                items.add(WrapperItem(headerData))
                itemsSinceBanner = 0
            }

            items.add(it)
            itemsSinceBanner++
        }
    }
}
