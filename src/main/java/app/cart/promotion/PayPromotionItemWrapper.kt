/*
 * Pairs a promotion image path with an optional link URL.
 */
package app.cart.promotion

data class PayPromotionItemWrapper(
    val imagePath: String,
    val linkUrl: String?
)
