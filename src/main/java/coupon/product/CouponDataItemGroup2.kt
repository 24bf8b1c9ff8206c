/*
 * Wraps a card state as a view type 2 item, which CouponSpanSizeLookup gives one column.
 */
package coupon.product

import app.card.CardState

class CouponDataItemGroup2(val data: CardState) : CouponListItem<CardState> {
    override val viewType: Int = 2
    override val itemData: CardState
        get() = data
}
