/*
 * The result type of AddToCartPromotionDialogs.checkPromotions, matched exhaustively by the
 * presenter: NoPromotion and PromotionMatched let the add continue, RestrictedPromotions carries
 * the list to show, and ShouldLogin opens the sale page.
 */
package addtocart.salepage

import promotion.PromotionInfo

/**
 * 商品是否有專屬活動的檢查結果
 */
sealed interface PromotionCheckResult {

    /**
     * 未登入，需登入才能購買
     */
    data object ShouldLogin : PromotionCheckResult

    /**
     * 沒有需要檢查的專屬活動
     */
    data object NoPromotion : PromotionCheckResult

    /**
     * 有專屬活動，但沒有符合的限定會員群組
     */
    class RestrictedPromotions(val restrictedPromotions: List<PromotionInfo>) : PromotionCheckResult {
        val promotions: List<PromotionInfo> get() = restrictedPromotions
    }

    /**
     * 有專屬活動，且有符合的限定會員群組
     */
    class PromotionMatched(matchedPromotion: PromotionInfo) : PromotionCheckResult
}
