package promotionhelper

import android.content.Context

/**
 * Tells the kinds of promotion apart from their type and discount type names
 * ([com.torlanix.data.model.salepagev2info.Promotion.TypeDef], `DiscountTypeDef`).
 */
object PromotionTypeHelper {
    /** A discount for buying a number of pieces. */
    @JvmStatic
    fun isQuantityDiscountPromotion(type: String, discountType: String): Boolean =
        type == "DiscountReachQty" && discountType != "FreeGift"

    /** A fixed price for a bundle. */
    @JvmStatic
    fun isBundlePromotion(type: String, discountType: String): Boolean = type == "BundlePrice"

    /** A product bought at an extra price with another. */
    @JvmStatic
    fun isPurchaseExtraPromotion(type: String, discountType: String): Boolean = type == "PurchaseExtra"

    /** A challenge (spend goals) promotion. */
    @JvmStatic
    fun isChallengePromotion(type: String, discountType: String): Boolean = type == "Challenge"

    /** A gift for reaching a quantity. */
    @JvmStatic
    fun isReachQuantityPromotion(type: String, discountType: String): Boolean =
        type == "ReachQtyFreeGift" || (type == "DiscountReachQty" && discountType == "FreeGift")

    /** The member card's name as shown in a promotion tag; the card name itself when it has one. */
    @JvmStatic
    fun getMemberCardName(context: Context, cardName: String?): String = cardName.orEmpty()
}
