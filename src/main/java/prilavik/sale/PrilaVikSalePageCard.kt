/*
 * A product card in a shopping-cart "buy extra" list that shows one sale page's image, title and
 * prices, and lets the user open the product or add it to the cart. The host calls
 * setPrilaVikComponent first, which stores the component and builds an AddShoppingCartPresenter
 * that reports back through the PrilaVikContract overrides here. The host then calls bind for each
 * sale page, which fills the views and copies sale-page fields into that presenter. Both paths end
 * at the component: a card tap goes through onProductClicked, and a finished add-to-cart goes
 * through onCartClicked, after each sends an analytics event.
 */
package prilavik.sale

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.salepage.PriceDisplayType
import com.torlanix.data.model.salepage.SKUPropertySet
import com.torlanix.data.model.salepage.SalePageImage
import com.torlanix.data.model.salepage.SalePageRegularOrder
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import com.torlanix.data.model.shoppingcart.prilavik.SalePage
import com.torlanix.product.sku.ProductSKUDialogFragment
import addtocart.salepage.AddShoppingCartPresenter
import addtocart.salepage.PrilaVikContract
import addtocart.salepage.PrilaVikStateHolder
import analytics.AnalyticsTracker
import app.res.CartResourceIds
import app.res.LayoutIds
import app.util.ViewFinder
import app.util.setOnClickAction
import apputils.AppUtils
import common.res.ColorRes
import common.res.StringResources
import messages.MessageUtils
import pricedisplay.PriceDisplayConfig
import promotion.PromotionInfo
import shoppingcart.ShoppingCartMode
import uikit.DimensionUtils
import uikit.TextViewUtils
import uikit.ThemeColorHelper

class PrilaVikSalePageCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr), PrilaVikContract {

    private val imageView: ImageView by ViewFinder.lazyView(CartResourceIds.sale_page_image, this)

    private val name: TextView by ViewFinder.lazyView(CartResourceIds.sale_page_name, this)

    private val price1: TextView by ViewFinder.lazyView(CartResourceIds.product_card_price1, this)

    private val price2: TextView by ViewFinder.lazyView(CartResourceIds.product_card_price2, this)

    private val addToCart: TextView by ViewFinder.lazyView(CartResourceIds.product_card_add_to_shopping_cart, this)

    /**
     * Set by bind and read by the click handlers; while it is null, the click events log id 0 and
     * an empty title.
     */
    var salePage: SalePage? = null

    /**
     * Zero-based slot in the list, set by bind; the click events report it plus one.
     */
    var position = 0

    private var prilaVikComponent: PrilaVikComponent? = null

    internal var presenter: AddShoppingCartPresenter? = null

    init {
        // The layout is inflated into this card itself, so the lazy view fields below resolve
        // their ids against this card's children.
        View.inflate(context, LayoutIds.shoppingcart_buy_extra_sale_page_v2, this)
        useCompatPadding = true
        radius = 0f
        preventCornerOverlap = false
    }

    private val analyticsManager: AnalyticsTracker
        get() = AnalyticsTracker.getInstance()

    /**
     * The three resource ids are turned into strings and sent as the event's action, category and
     * label.
     */
    override fun trackAnalytics(actionRes: Int, categoryRes: Int, labelRes: Int) {
        analyticsManager.sendEvent(
            context.getString(actionRes),
            context.getString(categoryRes),
            context.getString(labelRes)
        )
    }

    override fun trackShoppingCartMode(mode: ShoppingCartMode, position: Int) {
        analyticsManager.sendEvent(mode.getGaCategory(context), mode.getGaAction(context), position.toString())
    }

    override fun showMessage(message: String) {
        MessageUtils.show(context, message, null)
    }

    override fun showMessageRes(messageRes: Int) {
        AppUtils.showAlert(context, context.getString(messageRes))
    }

    /**
     * Loading, refresh, reset and promotion callbacks from the contract have no effect on this
     * card.
     */
    override fun onShowLoading() {
    }

    override fun onHideLoading() {
    }

    override fun onRefresh() {
    }

    /**
     * The dialog is shown only when the view's context is an AppCompatActivity; otherwise nothing
     * happens. Closing it through its listener counts as a cart click.
     */
    override fun showSkuDialog(skuDialogDiscountDescription: SalePageRegularOrder?, salePage: SalePageWrapper, shoppingCartMode: ShoppingCartMode, memberCollectionIds: List<*>) {
        val context = context
        val activity = (context as? AppCompatActivity)
        activity?.let {
            ProductSKUDialogFragment.newInstance(salePage, skuDialogDiscountDescription, shoppingCartMode, emptyList()).apply {
                listener = {
                    onCartClicked()
                }
                show(activity.supportFragmentManager, "TagSKU")
            }

        }
    }

    /**
     * Every return code is handled the same way: the card logs a cart click and notifies the
     * component.
     */
    override fun onAddToCartResult(result: ReturnCode) {
        onCartClicked()
    }

    override fun onReset() {
    }

    /**
     * Logs one unit at the wrapper's price, using the first SKU property set. The same new GUID
     * goes to both the value and the item events, so the two can be matched.
     */
    override fun trackAddToCart(salepage: SalePageWrapper, mode: ShoppingCartMode) {
        analyticsManager.logAddToCart()
        analyticsManager.trackAddToCartProduct(salepage.salePageId, salepage.title)
        val skuPropertySet = salepage.skuPropertySetList[0] as SKUPropertySet
        val guId = analyticsManager.newGuid()
        analyticsManager.trackAddToCartValue(context, salepage.price.toDouble(), salepage.salePageId, salepage.title, 1, guId)
        // The image URL is the first main image's PicUrl, or an empty string when the list is
        // empty.
        analyticsManager.trackAddToCartItem(1L, salepage.salePageId.toString(), salepage.title, salepage.price.toDouble(), skuPropertySet.SaleProductSKUId.toString(),
            "", context.getString(StringResources.fa_shopping_cart), salepage.shopCategoryText, if (salepage.mainImageList.isEmpty()) "" else (salepage.mainImageList[0] as SalePageImage).PicUrl,
                salepage.shopCategoryId.toString(), guId)
    }

    fun bind(salePage: SalePage, position: Int) {
        // The add-to-cart button stays hidden until a component is set and reports it visible, so
        // bind before setPrilaVikComponent shows no button.
        addToCart.isVisible = prilaVikComponent?.isAddToCartVisible() == true

        this.salePage = salePage
        this.position = position

        // The presenter is only present after setPrilaVikComponent, so binding earlier leaves
        // these fields unset for this sale page.
        presenter?.quantity = salePage.id
        presenter?.hiddenSalePageId = salePage.code
        presenter?.salePageKindDef = salePage.salePageKindDef

        // The image URL is built by putting the literal "https:" in front of picUrl.
        app.util.ImageLoader.getInstance(context).load(imageView, "https:" + salePage.picUrl)
        setOnClickListener { onProductClicked() }
        name.text = salePage.title
        // Point-pay pages also pass the paired price and points to the builder. Every other
        // display type passes null for both, so only the price and the suggested price shape the
        // text.
        pricetext.PriceTextBuilder(context).run {
            when (salePage.priceDisplayType) {
                PriceDisplayType.PointPay -> {
                    build(salePage.price, salePage.suggestPrice, salePage.pairsPrice, salePage.pairsPoints)
                }
                else -> {
                    build(salePage.price, salePage.suggestPrice, null, null)
                }
            }
        }.let { priceTextResult ->
            val props2Line = price1

            val props1Line = price2

            // The two price views swap roles on this flag. In separate-price mode, price1 shows
            // the main price on two lines and price2 shows the struck-through suggested price.
            // Otherwise price1 shows the struck-through suggested price and price2 shows the main
            // price.
            var useTwoLine = PriceDisplayConfig(props2Line.context).separatePriceMode

            props2Line.ellipsize = TextUtils.TruncateAt.END
            // Main-price style: two lines, 32dp line height, 12dip text, themed regular red, no
            // strikethrough.
            if (useTwoLine) {
                props2Line.minLines = 2
                props2Line.maxLines = 2
                PriceTextViewHelper.setLineHeight(
                    props2Line,
                    DimensionUtils.dpToPx(32, props2Line.resources.displayMetrics)
                )
                TextViewUtils.setStrikeThrough(props2Line, false)

                props2Line.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                props2Line.setTextColor(
                    ThemeColorHelper.getInstance().resolveColor(props2Line.context.getColor(ColorRes.cms_color_regularRed)));

                PriceTextViewHelper.setPriceText(props2Line, priceTextResult.mainPriceText)
            } else {
                props2Line.minLines = 1
                props2Line.maxLines = 1
                PriceTextViewHelper.setLineHeight(props2Line,
                    DimensionUtils.dpToPx(14, props2Line.resources.displayMetrics))
                TextViewUtils.setStrikeThrough(props2Line, true)

                props2Line.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
                props2Line.setTextColor(props2Line.context.getColor(ColorRes.cms_color_black_40));

                PriceTextViewHelper.setPriceText(props2Line, priceTextResult.suggestPriceText);
            }

            // Mirror of price1's setup with the modes reversed, so the two views never get the
            // same style.
            props1Line.ellipsize = TextUtils.TruncateAt.END

            if (useTwoLine) {
                props1Line.minLines = 1
                props1Line.maxLines = 1
                PriceTextViewHelper.setLineHeight(
                    props1Line,
                    DimensionUtils.dpToPx(14, props2Line.resources.displayMetrics)
                )
                TextViewUtils.setStrikeThrough(props1Line, true)

                props1Line.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
                props1Line.setTextColor(props1Line.context.getColor(ColorRes.cms_color_black_40));

                PriceTextViewHelper.setPriceText(props1Line, priceTextResult.suggestPriceText)
            } else {
                props1Line.minLines = 2
                props1Line.maxLines = 2
                PriceTextViewHelper.setLineHeight(
                    props1Line,
                    DimensionUtils.dpToPx(32, props2Line.resources.displayMetrics)
                )
                TextViewUtils.setStrikeThrough(props1Line, false)

                props1Line.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                props1Line.setTextColor(
                    ThemeColorHelper.getInstance().resolveColor(props1Line.context.getColor(ColorRes.cms_color_regularRed)));

                PriceTextViewHelper.setPriceText(props1Line, priceTextResult.mainPriceText);
            }
        }
    }

    /**
     * The action and label strings are formatted with the one-based slot and the page id and
     * title. For example, a card at position 2 reports slot 3.
     */
    private fun onProductClicked() {
        analyticsManager.sendEvent(
            context.getString(StringResources.ga_navibar_action_shoppingcart),
            context.getString(StringResources.ga_action_buy_extra_click_product, position + 1),
            context.getString(StringResources.ga_label_buy_extra_click_product, salePage?.id ?: 0, salePage?.title ?: "")
        )
        prilaVikComponent?.onProductClick(salePage)
    }

    /**
     * Public because the SKU dialog listener and onAddToCartResult also call it, so every finished
     * add-to-cart path is logged here before the component hears of it.
     */
    fun onCartClicked() {
        analyticsManager.sendEvent(
            context.getString(StringResources.ga_navibar_action_shoppingcart),
            context.getString(StringResources.ga_action_buy_extra_click_cart, position + 1),
            context.getString(StringResources.ga_label_buy_extra_click_cart, salePage?.id ?: 0, salePage?.title ?: "")
        )
        prilaVikComponent?.onCartClick()
    }

    /**
     * Each call builds a new presenter with a new state holder and rebinds the button click to it.
     * Calling this after bind leaves the new presenter without the sale-page fields until bind
     * runs again.
     */
    fun setPrilaVikComponent(prilaVikComponent: PrilaVikComponent) {
        this.prilaVikComponent = prilaVikComponent
        val presenter = AddShoppingCartPresenter(prilaVikComponent.shoppingCartMode, this, PrilaVikStateHolder())
        // The click handler uses the local presenter built here, not the field, so it keeps
        // pointing at the presenter from the latest call.
        addToCart.setOnClickAction { presenter.onAddToCartClicked() }
        this.presenter = presenter
    }

    override fun onPromotionInfoLoaded(promotionInfoList: List<PromotionInfo>) {
    }

}
