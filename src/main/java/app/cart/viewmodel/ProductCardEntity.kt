/*
 * Defines the product card model and a factory that builds it from three sources: search results,
 * short sale page records and cart card state. Each factory method maps the source's nullable
 * fields to non-null values, using zero, empty strings or empty lists where data is missing, and
 * leaves unmapped fields at their constructor defaults. Every property is read-only except
 * productCartQtyWrapper, which can be swapped after construction. The factory methods share no
 * state and can be called in any order.
 */
package app.cart.viewmodel

import app.data.json.Timestamp
import app.productcard.CardState
import app.productcard.ProductCardAttribute
import app.search.SearchProductData
import app.shopconfig.StockStatus
import app.util.StringUtils
import com.torlanix.data.model.cms.model.data.CmsProductCardEdge
import com.torlanix.data.model.displaytag.DisplayTagGroup
import com.torlanix.data.model.gson.TorlanixDate
import com.torlanix.data.model.promotionprice.PricePromotion
import com.torlanix.data.model.salepage.PriceDisplayType
import com.torlanix.data.model.salepage.PriceDisplayType.Price
import com.torlanix.data.model.salepage.SalePageShort
import com.torlanix.data.model.talmeria.TalmeRia
import com.torlanix.data.model.salepagev2info.SalePageKindDef
import java.math.BigDecimal
import java.math.BigDecimal.ZERO

/**
 * 商品內容
 *
 * @param salePageId 商品ID
 * @param title 商品名稱
 * @param multiplePicUrls 商品圖片列表
 * @param singlePicUrl 單一商品圖片
 * @param price 售價
 * @param suggestPrice 建議售價
 * @param priceDisplayType 價格顯示類型
 * @param pairsPrice 紅利點數兌換金額
 * @param pairsPoint 紅利點數兌換點數
 * @param displayTags 商品標籤
 * @param isSoldOut 是否售完
 * @param isComingSoon 是否尚未開賣
 * @param isFavButtonVisible 是否顯示釘選按鈕
 * @param isShoppingCartButtonVisible 是否顯示加入購物車按鈕
 * @param sellingStartDateTime 開賣日
 * @param isSoldCountVisible 是否顯示銷售數量
 * @param soldCount 銷售數量
 * @param imgRatio 商品的圖片比例
 */
data class ProductCardEntity(
    val salePageId: Int,
    val title: String,
    val multiplePicUrls: List<String>,
    val singlePicUrl: String,
    val price: BigDecimal,
    val suggestPrice: BigDecimal,
    val priceDisplayType: PriceDisplayType = Price,
    val pairsPrice: BigDecimal = ZERO,
    val pairsPoint: Int = 0,
    val displayTags: List<DisplayTagGroup> = emptyList(),
    val isSoldOut: Boolean,
    val isComingSoon: Boolean,
    val isFavButtonVisible: Boolean,
    val isShoppingCartButtonVisible: Boolean,
    val sellingStartDateTime: Timestamp = Timestamp(0L),
    val isSoldCountVisible: Boolean = false,
    val soldCount: Int = 0,
    val imgRatio: CmsProductCardEdge = CmsProductCardEdge(1.0),
    val skuId: Int? = null,
    val skuTitle: String = "",
    val skuText: String = "",
    val brandName: String = "",
    val salePageCode: String = "",
    val statusDef: SalePageKindDef = SalePageKindDef.Normal,
    val soldOutActionType: StockStatus = StockStatus.OUT_OF_STOCK,
    val sellingQty: Int = 0,
    var productCartQtyWrapper: ProductCartQtyWrapper = ProductCartQtyWrapper(0),
    val talmeRia: TalmeRia? = null,
    val pricePromotion: List<PricePromotion> = emptyList(),
    val isRestricted: Boolean = false
) {
    /**
     * Called as ProductCardEntity.Factory.fromX. None of the three builders sets skuId, skuTitle,
     * skuText or brandName, so these always keep their defaults. salePageCode and statusDef are
     * set only by fromSearchProduct.
     */
    object Factory {
        /**
         * The caller supplies the image ratio. Picture URLs are used as they arrive, without
         * StringUtils.formatImageUrl. isSoldOut is true only when sellingQty is exactly 0: a
         * sellingQty of 0 gives true, while 5 or null gives false. The entity's own sellingQty is
         * not set and stays 0.
         */
        fun fromSearchProduct(data: SearchProductData, imageRatio: CmsProductCardEdge): ProductCardEntity {
            // salePageCode falls back to the id's text form, so a null code with salePageId 123
            // gives "123". The override picture is used only when usePicUrlOverride is true; false
            // or null selects picUrl. isComingSoon and both button flags are fixed to true here. A
            // null promotion list becomes empty.
            return ProductCardEntity(
                salePageId = data.salePageId ?: 0,
                salePageCode = data.salePageCode ?: data.salePageId.toString(),
                statusDef = SalePageKindDef.from(data.statusDef),
                title = data.title.orEmpty(),
                singlePicUrl = (if (data.usePicUrlOverride == true) data.picUrlOverride else data.picUrl).orEmpty(),
                multiplePicUrls = data.multiplePicUrls.orEmpty(),
                isSoldOut = data.sellingQty == 0,
                sellingStartDateTime = Timestamp(data.sellingStartDateTime ?: 0L),

                price = data.price ?: ZERO,
                suggestPrice = data.suggestPrice ?: ZERO,
                priceDisplayType = data.priceDisplayType ?: Price,
                pairsPrice = data.pairsPrice ?: ZERO,
                pairsPoint = data.pairsPoint ?: 0,

                displayTags = data.displayTags.orEmpty(),
                isComingSoon = true,
                isFavButtonVisible = true,
                isShoppingCartButtonVisible = true,
                imgRatio = imageRatio,
                soldOutActionType = StockStatus.findByValue(data.soldOutActionType),
                pricePromotion = data.pricePromotionList?.map { PricePromotion.from(it) }.orEmpty(),
                isRestricted = data.isRestricted ?: false
            )
        }

        /**
         * The caller decides whether the cart button shows. SalePageId, IsSoldOut, pairsPoints and
         * isRestricted are copied as they are, with no fallback value.
         */
        fun fromSalePageShort(data: SalePageShort, isShoppingCartButtonVisible: Boolean): ProductCardEntity {
            // Picture URLs pass through StringUtils.formatImageUrl, which fromSearchProduct does
            // not do. A missing SellingStartDateTime is replaced by a new TorlanixDate. Missing
            // prices become zero. isComingSoon and isFavButtonVisible are always true, and
            // imgRatio keeps its default of 1.0.
            return ProductCardEntity(
                salePageId = data.SalePageId,
                title = data.Title.orEmpty(),
                singlePicUrl = StringUtils.formatImageUrl(data.PicUrl),
                multiplePicUrls = data.PicList?.map { StringUtils.formatImageUrl(it) }.orEmpty(),
                isSoldOut = data.IsSoldOut,
                sellingStartDateTime = Timestamp((data.SellingStartDateTime ?: TorlanixDate())),

                price = data.Price ?: ZERO,
                suggestPrice = data.SuggestPrice ?: ZERO,
                priceDisplayType = data.priceDisplayType ?: Price,
                pairsPrice = data.pairsPrice ?: ZERO,
                pairsPoint = data.pairsPoints,

                displayTags = data.displayTags.orEmpty(),
                isComingSoon = true,
                isFavButtonVisible = true,
                isShoppingCartButtonVisible = isShoppingCartButtonVisible,
                soldOutActionType = StockStatus.findByValue(data.SoldOutActionType),
                pricePromotion = data.promotionPriceList?.map { PricePromotion.from(it) }.orEmpty(),
                isRestricted = data.isRestricted
            )
        }

        /**
         * Content fields come straight from CardState, mostly without defaults. Button visibility
         * and image ratio come from ProductCardAttribute instead. The ratio is converted by
         * StringUtils.toCmsProductCardEdge. Unlike the other two builders, this one takes
         * isComingSoon from the source. It is also the only builder that fills sellingQty and
         * talmeRia.
         */
        fun fromCartItem(data: CardState, productCardAttribute: ProductCardAttribute): ProductCardEntity {
            // The picture URL is chosen first: picUrlOverride when usePicUrlOverride is true,
            // otherwise picUrl. The chosen URL is formatted only if it is non-null, and a null URL
            // becomes "". sellingQty is narrowed with toInt(), and null becomes 0.
            return ProductCardEntity(
                salePageId = data.salePageId,

                title = data.title.orEmpty(),

                singlePicUrl = (if (data.usePicUrlOverride) data.picUrlOverride else data.picUrl)
                    ?.let { StringUtils.formatImageUrl(it) }.orEmpty(),

                multiplePicUrls = data.multiplePicUrls?.map { StringUtils.formatImageUrl(it) } ?: emptyList(),

                isSoldOut = data.isSoldOut,
                isComingSoon = data.isComingSoon,
                sellingStartDateTime = data.sellingStartDateTime,

                price = data.price,
                suggestPrice = data.suggestPrice,
                priceDisplayType = data.priceDisplayType,
                pairsPrice = data.pairsPrice,
                pairsPoint = data.pairsPoint,

                displayTags = data.displayTags,
                isFavButtonVisible = productCardAttribute.isFavButtonVisible,
                isShoppingCartButtonVisible = productCardAttribute.isShoppingCartButtonVisible,

                imgRatio = StringUtils.toCmsProductCardEdge(productCardAttribute.imageRatio),

                soldOutActionType = StockStatus.findByValue(data.soldOutActionType),
                sellingQty = data.sellingQty?.toInt() ?: 0,
                talmeRia = data.talmeRia,
                pricePromotion = data.pricePromotion,
                isRestricted = data.isRestricted
            )
        }
    }
}
