/*
 * Wraps a CategoryTreeItem as a coupon list item of view type 1.
 */
package coupon.product

import app.category.tree.CategoryTreeItem

class CouponDataItem(val data: CategoryTreeItem) : CouponListItem<CategoryTreeItem> {
    override val viewType: Int = 1
    override val itemData: CategoryTreeItem
        get() = data
}
