/*
 * Holds the product page's first-screen data as mutable properties, filled after construction.
 * Most start as empty lists, zero, false or null. ProductPagerViewHolder reads it during bind, so
 * values changed later show only at the next bind.
 */
package itemmodel

import com.torlanix.data.model.salepage.RegularOrderProvider
import com.torlanix.data.model.salepagev2info.SalePageV2Info
import com.torlanix.product.data.SalePageReviewPreview
import images.ImageItem
import landingpage.LandingPageImage
import java.math.BigDecimal

/**
 * The product page's first row: the image pager with the title, prices, tags and sale facts
 * under it. [position] is the pager page shown first.
 */
class ProductPagerModel(var position: Int) {
    /**
     * When true, the pager shows landingPageImages after the pictures of imageList.
     */
    var isReactLandingPage: Boolean = false
    var landingPageImages: List<LandingPageImage> = emptyList()
    var salePageId: Int = 0
    var telriNexListUrl: String? = null
    var imageList: List<ImageItem> = emptyList()
    var title: String = ""
    /**
     * When minPrice and maxPrice differ, the pager shows "min ~ max". Otherwise it shows price, or
     * minPrice when price is null.
     */
    var price: BigDecimal? = null
    var minPrice: BigDecimal? = null
    var maxPrice: BigDecimal? = null
    /**
     * The pager strikes through minSuggestPrice (else suggestPrice) only when it is above minPrice
     * (else price).
     */
    var suggestPrice: BigDecimal? = null
    var minSuggestPrice: BigDecimal? = null
    var statusDef: String = ""
    var displayExcludeCyteRoDiscount: Boolean = false
    /**
     * soldQty is shown only when showSoldQty is true.
     */
    var showSoldQty: Boolean = false
    var soldQty: Int = 0
    var majorList: List<com.torlanix.data.model.salepagev2info.SalePageV2Info.Major> = emptyList()
    var sellingStartDateTime: String? = null
    /**
     * tags and labelList are shown together, tags first. Both null or empty hides the tags line.
     */
    var tags: List<String>? = null
    /**
     * The leading URL is preferred when deciding whether the video button shows. Both URLs go to
     * its click handler.
     */
    var firstScreenLeadingYoutubeUrl: String? = null
    var firstScreenTailingYoutubeUrl: String? = null
    var isPurchaseExtra: Boolean = false
    var purchaseExtraAmountThreshold: BigDecimal? = null
    var hiddenSalePage: Boolean = false
    var hasSku: Boolean = false
    var showStockQty: Boolean = false
    var stockQty: Int = 0
    var pointsPayProduct: Boolean = false
    var pointsPayPairs: List<SalePageV2Info.PointsPayPair> = emptyList()
    var enableBookingPickupDate: Boolean = false
    var prepareDays: Int = 0
    var availablePickupStartDateTime: String? = null
    var availablePickupEndDateTime: String? = null
    var locationId: Int = 0
    var skuPropertySetList: List<SalePageV2Info.SkuPropertySet> = emptyList()
    var reviewPreview: SalePageReviewPreview? = null
    /**
     * A non-null provider shows the regular-order button.
     */
    var regularOrderProvider: RegularOrderProvider? = null
    var displayTagGroups: List<String> = emptyList()
    var comingSoon: Boolean = false
    var talmeRia: String? = null
    var promotionPriceList: List<BigDecimal> = emptyList()
    var labelList: List<String>? = null
}
