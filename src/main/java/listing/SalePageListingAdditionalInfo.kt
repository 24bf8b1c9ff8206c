package listing

import promotion.PromotionInfo

/** A sale page's listing info: the promotions it takes part in (GraphQL `Android_salePageListingAdditionalInfo`). */
class SalePageListingAdditionalInfo(val promotionInfoList: List<PromotionInfo> = emptyList())
