package app.card

/** A member's collected card of the coupon products screen. */
class CardState {
    /** The product the card shows. */
    var product: productlist.ProductInfo? = null
}
