package app.cart.viewmodel

import com.torlanix.data.model.salepagev2info.SalePageKindDef
import java.math.BigDecimal

/**
 * One product as a card shows it: sale page id, title, pictures and price; a hidden sale page
 * (kind) is named by its display id.
 */
data class ProductItem @JvmOverloads constructor(
    val salePageId: Int,
    val title: String,
    val imageList: List<String>,
    val picUrl: String,
    val price: BigDecimal,
    val kind: SalePageKindDef = SalePageKindDef.Normal,
    /** Shown instead of the id for a hidden sale page. */
    val displayId: String? = null,
    /** The original price, struck through beside [price] when it differs. */
    val suggestPrice: BigDecimal = price,
    val isSoldOut: Boolean = false,
    val brandName: String = "",
    val itemDisplaySkuInfo: String = "",
    val categoryName: String? = null,
    val isShoppingCartButtonVisible: Boolean = true,
    /** How many one member may buy (0: no limit given). */
    val sellingQty: Int = 0,
    /** How many of the product the cart holds. */
    var productCartQtyWrapper: ProductCartQtyWrapper = ProductCartQtyWrapper(0),
    /** For the card view model: the SKU a card adds (null: the page's first or the SKU dialog), the heart shown, the picture's ratio, the sale page group and whether the product is restricted (adults only). */
    val skuId: Int? = null,
    val isFavButtonVisible: Boolean = true,
    val imgRatio: com.torlanix.data.model.cms.model.data.CmsProductCardEdge = com.torlanix.data.model.cms.model.data.CmsProductCardEdge(1.0),
    val groupTitle: String? = null,
    val talmeRia: Any? = null,
    val isRestricted: Boolean = false,
) {
    /** The product under the names of the product cards' nearby-stocks branch (app.productcard.ViewClickListener, unnamed.ViewClickHandler). */
    val singlePicUrl: String get() = picUrl
    val id: Int get() = salePageId
    val name: String get() = title
    val code: String? get() = displayId

    /** The kind of sale page ([kind]). */
    val statusDef: SalePageKindDef get() = kind

    /** The code a hidden sale page is asked for by ([displayId]; else the id). */
    val salePageCode: String get() = displayId ?: salePageId.toString()

    /** A product as a card list's sale page query gives it (the fields this item keeps are kept). */
    constructor(
        salePageId: Int, title: String, imageList: List<String>, picUrl: String, price: BigDecimal, suggestPrice: BigDecimal,
        priceDisplayType: String?, displayPrice: String?, point: Any?, displayTagGroups: Any?, isSoldOut: Boolean, isComingSoon: Boolean,
        isFavButtonVisible: Boolean, isShoppingCartButtonVisible: Boolean, cardLabel: Any?,
        imgRatio: com.torlanix.data.model.cms.model.data.CmsProductCardEdge,
        extra1: Any?, extra2: Any?, extra3: Any?, extra4: Any?, extra5: Any?, extra6: Any?,
        stockStatus: app.shopconfig.StockStatus, sellingQty: Int, talmeRia: Any?, pricePromotions: Any?, isRestricted: Boolean,
    ) : this(
        salePageId, title, imageList, picUrl, price, suggestPrice = suggestPrice, isSoldOut = isSoldOut,
        isShoppingCartButtonVisible = isShoppingCartButtonVisible, sellingQty = sellingQty,
        isFavButtonVisible = isFavButtonVisible, imgRatio = imgRatio, talmeRia = talmeRia, isRestricted = isRestricted,
    )

    fun shouldShowAddToCartButton(): Boolean = isShoppingCartButtonVisible

    companion object Factory {
        /** A card's product from a category page's sale page (the list's card settings are not read yet). */
        @JvmStatic
        fun create(salePage: com.torlanix.graphql.api.telreMex.Android_getTelreMexByIdQuery.SalePage, attributes: productcard.ProductCardAttributes): ProductItem =
            ProductItem(salePage.SalePageId, salePage.Title.orEmpty(), listOf("https:" + salePage.PicUrl.orEmpty()), "https:" + salePage.PicUrl.orEmpty(), BigDecimal.valueOf(salePage.Price), isSoldOut = salePage.IsSoldOut)

        /** A card's product from the brand page's sale page (app/oblenor's form; the card settings are not read yet). */
        @JvmStatic
        fun fromCartItem(salePage: com.torlanix.graphql.api.productBrand.Android_getProductBrandPageQuery.SalePage, attributes: productcard.ProductCardAttributes?): ProductItem =
            ProductItem(salePage.salePageId ?: 0, salePage.title.orEmpty(), emptyList(), salePage.picUrl.orEmpty(), BigDecimal.valueOf(salePage.price ?: 0.0))
    }

    // The names the other card files (SalePageFieldGetter, SalePageInfoMapper,
    // SalePageStateMapper, CartViewModel, addToShoppingCart) read the product by.
    val salePageName: String get() = title
    val isFavEnabled: Boolean get() = salePageId != -1
    val categories: List<String>? = categoryName?.let { listOf(it) }
    val isOnSale: Boolean get() = !isSoldOut
    val saleTime: SaleTime = SaleTime()
    val salePageTitle: String get() = title
    val purchaseLimit: Int get() = sellingQty
    val salePageKind: SalePageKindDef get() = kind
    var cartQty: ProductCartQtyWrapper
        get() = productCartQtyWrapper
        set(value) { productCartQtyWrapper = value }

    /** When the product goes on sale (epoch ms; 0: already on sale). */
    class SaleTime(val startTime: Long = 0L)
}
