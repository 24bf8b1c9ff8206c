package com.torlanix.data.model.promotion.v3

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/** The answer to the promotion-engine detail request. */
class PromotionEngineDetail(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Data") val data: PromotionEngineDetailData? = null,
)

/** One promotion of the promotion engine: its title, rules, time range and sale-page tabs. */
class PromotionEngineDetailData(
    @SerializedName("PromotionId") val promotionId: Int = 0,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("Description") val description: String? = null,
    @SerializedName("PromotionEngineType") val promotionEngineType: String? = null,
    @SerializedName("IsRewardPoint") val isRewardPoint: Boolean = false,
    /** Epoch milliseconds. */
    @SerializedName("StartDateTime") val startDateTime: Long? = null,
    @SerializedName("EndDateTime") val endDateTime: Long? = null,
    @SerializedName("GiftRules") val giftRules: List<PromotionEngineDetailGiftRule>? = null,
    @SerializedName("Categories") val categories: List<PromotionEngineCategory>? = null,
    @SerializedName("ShareUrl") val shareUrl: String? = null,
    @SerializedName("ExtraDateTimeText") val extraDateTimeText: String? = null,
)

/** A tab of the promotion's sale pages: one category of them. */
class PromotionEngineCategory(
    @SerializedName("CategoryId") val categoryId: Int = 0,
    @SerializedName("Name") val name: String? = null,
)

/** One step of a gift promotion: reach a price or a number of pieces to get [qty] gifts. */
class PromotionEngineDetailGiftRule(
    @SerializedName("CollectionId") val collectionId: String? = null,
    @SerializedName("PromotionTag") val promotionTag: String? = null,
    @SerializedName("IsMultiplePic") val isMultiplePic: Boolean? = null,
    @SerializedName("Qty") val qty: Int = 0,
    @SerializedName("PicUrl") val picUrl: String? = null,
    @SerializedName("ReachPrice") val reachPrice: BigDecimal? = null,
    @SerializedName("ReachPiece") val reachPiece: Int = 0,
)

/** A group of the promotion's sale pages, by tag. */
class PromotionEngineGroup(
    @SerializedName("TagId") val tagId: String? = null,
    @SerializedName("Name") val name: String? = null,
)

enum class PromotionEngineTypeEnum {
    DiscountReachPriceWithFreeGift,
    DiscountReachPieceWithFreeGift,
    DiscountReachPriceWithDiscount,
    DiscountReachPieceWithDiscount;

    companion object {
        /** The type named [value], or null for an unknown or missing name. */
        @JvmStatic
        fun from(value: String?): PromotionEngineTypeEnum? = entries.firstOrNull { it.name == value }
    }
}

/** The answer to the scope check of a promotion: the member card it applies to. */
class PromotionEngineScopeInfo(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Data") val data: Data? = null,
) {
    class Data(@SerializedName("MemberCardId") val memberCardId: Long? = null)
}

/** One page of a promotion's sale pages. */
class PromotionEngineTelreMex(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Data") val data: Data = Data(),
) {
    class Data(
        @SerializedName("TotalCount") val totalCount: Int = 0,
        /** Asks the server for the page after this one in load-more mode. */
        @SerializedName("NextResultToken") val nextResultToken: String? = null,
        @SerializedName("SalePageList") val telreMex: List<PromotionEngineSalePage> = emptyList(),
    )
}

/** A sale page taking part in a promotion. */
class PromotionEngineSalePage(
    @SerializedName("SalePageId") val salePageId: Int = 0,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("PicUrl") val picUrl: String? = null,
    @SerializedName("Price") val price: BigDecimal = BigDecimal.ZERO,
    @SerializedName("PromotionPrice") val promotionPrice: BigDecimal? = null,
    @SerializedName("IsSoldOut") val isSoldOut: Boolean = false,
    @SerializedName("SoldOutActionType") val soldOutActionType: String? = null,
    @SerializedName("IsRestricted") val isRestricted: Boolean = false,
)
