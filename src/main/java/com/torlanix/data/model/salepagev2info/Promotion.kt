package com.torlanix.data.model.salepagev2info

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.gson.TorlanixDate

/** A promotion a sale page takes part in, as the sale-page answer lists it. */
class Promotion(
    @SerializedName("Id") val id: Int = 0,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("TypeDef") val typeDef: TypeDef = TypeDef.Unknown,
    @SerializedName("DiscountTypeDef") val discountTypeDef: DiscountTypeDef = DiscountTypeDef.Unknown,
    @SerializedName("StartDateTime") val startDateTime: TorlanixDate = TorlanixDate(),
    @SerializedName("EndDateTime") val endDateTime: TorlanixDate = TorlanixDate(),
    @SerializedName("IsPromotionEngine") val isPromotionEngine: Boolean = false,
    @SerializedName("TargetRegionTypeDef") val targetRegionTypeDef: String? = null,
    @SerializedName("PromotionTargetMemberTierList") val promotionTargetMemberTierList: List<MemberTier> = emptyList(),
) {
    /** The kind of promotion. */
    enum class TypeDef { Unknown, DiscountReachQty, DiscountReachPrice, BundlePrice, PurchaseExtra, Challenge, ReachQtyFreeGift }

    /** How its discount is given. */
    enum class DiscountTypeDef { Unknown, FreeGift, DiscountRate, DiscountPrice, FixedPrice, Amount }

    /** A member tier the promotion is for. */
    class MemberTier(@SerializedName("CrmShopMemberCardName") val crmShopMemberCardName: String? = null)
}
