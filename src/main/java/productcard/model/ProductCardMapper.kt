package productcard.model

import android.content.Context
import app.cart.viewmodel.ProductItem
import app.price.format.CurrencyProvider
import app.price.format.PriceFormatHelper
import java.math.BigDecimal

/** A list's product as its card shows it. */
class ProductCardMapper(private val context: Context) {

    /** [item] with the member's collection ids and the site it is read in (the card shows neither). */
    fun map(item: ProductItem, memberCollectionIds: List<String>, siteId: String, restrictedConfirmed: Boolean): ClickInfo =
        toClickInfo(item, null, null, restrictedConfirmed)

    /** [item] on a list of [layoutType] with [cardSetting] (none: the card's own). */
    fun toClickInfo(item: ProductItem, layoutType: Any?, cardSetting: Any?, restrictedConfirmed: Boolean): ClickInfo =
        ClickInfo(
            item.salePageId,
            item.title,
            price = CardPrice(priceText(item.price)),
            imageInfo = CardImageInfo(item.imageList.ifEmpty { listOf(item.picUrl) }),
            favorite = FavoriteStatus(item.isFavButtonVisible, false),
            showShoppingCart = item.isShoppingCartButtonVisible && !item.isSoldOut,
            requiresLogin = item.isRestricted,
            groupTitle = item.groupTitle,
            talmeRia = item.talmeRia,
        )

    /** The price in the member's currency (a chosen other currency converted). */
    private fun priceText(price: BigDecimal): String {
        val currency = CurrencyProvider(context)
        return if (currency.currentCurrency() == currency.salesCurrency()) {
            "NT$" + price.toPlainString()
        } else {
            PriceFormatHelper.toDisplay(price).apply { showCurrencySymbol = true }.toString()
        }
    }
}
