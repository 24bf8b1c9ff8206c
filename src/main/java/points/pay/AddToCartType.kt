package points.pay

/** Where an add to the cart comes from, as the analytics events name it. */
enum class AddToCartType {
    BuyNow,
    WishListAddToCart,
    PromotionDetail,
    SalePage,
}
