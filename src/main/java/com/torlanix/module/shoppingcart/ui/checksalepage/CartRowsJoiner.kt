/*
 * Adds extra rows to the cart page's list in two halves: join registers a row provider that turns
 * each loaded cart into typed, ranked rows, plus one factory per row type that builds and binds
 * its view. Every choice made in those rows goes through send, which calls the server in the
 * view's lifecycle scope and then asks the fragment to read the cart again, so the list is rebuilt
 * from the new cart. join also installs the coupon selector's callback on the shared
 * ShoppingCartDataHolder and takes it off when the fragment is destroyed. join reads
 * fragment.adapter, so it must run after the adapter is set.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.promotion.ui.PromotionHeaderViewHolder
import app.promotion.ui.PromotionSpacingWrapper
import app.promotion.ui.PromotionViewHolder
import app.promotion.ui.PromotionWrapper
import app.rx.ErrorHandler
import app.tracking.TrackingManager
import cart.CartItem
import cart.SalePageCartItemWrapper
import com.torlanix.R
import com.torlanix.data.model.shoppingcart.v4.PromotionTypeDef
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import com.torlanix.data.model.shoppingcart.v4.TelreMex
import com.torlanix.module.shoppingcart.ui.checksalepage.listener.ChecksalePageListener
import com.torlanix.module.shoppingcart.ui.checksalepage.loyaltypoint.LoyaltyPointFooterView
import com.torlanix.module.shoppingcart.ui.checksalepage.regularpurchase.RegularPurchaseView
import com.torlanix.module.shoppingcart.ui.checksalepage.salepage.CouponExclusionView
import com.torlanix.module.shoppingcart.ui.checksalepage.viewholder.SalePageGiftCouponItemView
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.retrofit.apiservice.CartRowsApiService
import delivery.DeliveryPeriodWrapper
import jg.LoyaltyPointData
import kotlinx.coroutines.launch
import prilavik.sale.CartListAdapter
import com.torlanix.module.shoppingcart.ui.checksalepage.couponselector.CouponSelectorFragment
import shoppingcartdata.ShoppingCartDataHolder
import shipping.SetIconDownAction
import shipping.SetIconTopAction
import shipping.ShippingAreaClickListener
import shipping.ShippingAreaItemClickListener
import shipping.ShippingFooter
import shippingarea.ShippingAreaListViewData
import java.math.BigDecimal

/**
 * Joins the cart's extra rows to the cart page (its row providers and the list's row types):
 * gift coupons, the "can't be combined" notes, promotions (a tap opens the promotion, whose gift
 * steps open the gift catalog), the coupon in use (a tap: the coupon selector), regular-order period and count, loyalty points and the overseas
 * shipping-area footer with the total. A choice is sent to the server and the cart is read again.
 */
class CartRowsJoiner(private val fragment: ShoppingCartCheckSalePageFragment) : ChecksalePageListener, CheckSalePageListener.OnItemClickListener {

    /** One extra row: its type, place and data. */
    class Row(private val type: Int, private val rank: Int, val data: Any) : CartItem {
        override fun getItemType(): Int = type

        override fun getRank(): Int = rank
    }

    private class Holder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Both services are built on first use and then reused; shopId below is read again on each
     * use.
     */
    private val couponApi by lazy { TorlaNixApiClient.create(com.torlanix.retrofit.apiservice.CouponSelectorApiService::class.java) }
    private val service by lazy { TorlaNixApiClient.create(CartRowsApiService::class.java) }
    private val shopId get() = app.shopconfig.AppConfig.getShopId()

    fun join() {
        // The provider runs on every cart load, and its rows follow the member's lines; showCart
        // calls providers only when the cart has lines.
        fragment.rowProviders.add { cart -> rows(cart) }
        val adapter = fragment.adapter
        // The gift-coupon layout's root must be a SalePageGiftCouponItemView because itemView is
        // cast to it; its callbacks come back to this object, and all three open the coupon
        // selector.
        adapter.registerRow(SalePageCartItemWrapper.TYPE, factory({ inflate(it, R.layout.shoppingcart_giftcoupon_row) }) { holder, item ->
            (holder.itemView as SalePageGiftCouponItemView).apply {
                onItemClickListener = this@CartRowsJoiner
                setupView(item as SalePageCartItemWrapper)
            }
        })
        adapter.registerRow(TYPE_EXCLUSION, factory({ CouponExclusionView(it.context).apply { orientation = android.widget.LinearLayout.VERTICAL } }) { holder, item ->
            val view = holder.itemView as CouponExclusionView
            // A recycled holder still shows the previous row's notes, so they are removed before
            // one view is added per exclusion code.
            view.removeAllViews()
            @Suppress("UNCHECKED_CAST")
            ((item as Row).data as List<String>).forEach { view.addView(view.createExcludeItemView(exclusionText(view, it))) }
        })
        adapter.registerRow(TYPE_COUPON, factory({ inflate(it, R.layout.shoppingcart_coupon_row) }) { holder, item ->
            val data = ((item as Row).data as ShoppingCartV4).data
            // With no coupon name the row shows the choose prompt; otherwise it shows the name and
            // CouponDiscount passed through price with the currency symbol.
            holder.itemView.findViewById<android.widget.TextView>(R.id.coupon_row_value).text = if (data.CouponName.isNullOrEmpty()) {
                fragment.getString(R.string.coupon_selector_row_choose)
            } else {
                fragment.getString(R.string.coupon_selector_row_value, data.CouponName, price(data.CouponDiscount))
            }
            holder.itemView.setOnClickListener { openCouponSelector() }
        })
        // The coupon selector's "apply" (and its retry) come back here: recalculate, read the cart.
        ShoppingCartDataHolder.instance.listener = { action ->
            when (action) {
                // The coupon id, check states and entry id are read from the holder when the
                // action arrives, so they reflect the selector's latest choice; send then reloads
                // the cart.
                ShoppingCartDataHolder.Action.Calculate -> send {
                    val holder = ShoppingCartDataHolder.instance
                    couponApi.calculate(shopId, mapOf("SelectedCouponId" to holder.selectedCouponId, "CheckStates" to holder.checkStates, "SelectedEntryId" to holder.selectedEntryId))
                }
                ShoppingCartDataHolder.Action.GetShoppingCart -> fragment.reload()
            }
        }
        // The listener just set is kept so onDestroy resets the holder to a no-op only while it
        // still holds this one. A listener set since by another cart page stays, and the holder
        // stops pointing into this destroyed fragment.
        val couponListener = ShoppingCartDataHolder.instance.listener
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                if (ShoppingCartDataHolder.instance.listener === couponListener) ShoppingCartDataHolder.instance.listener = {}
            }
        })
        adapter.registerRow(TYPE_PROMOTION_HEADER, object : CartListAdapter.RowFactory {
            override fun create(parent: ViewGroup): RecyclerView.ViewHolder = PromotionHeaderViewHolder(inflate(parent, R.layout.shoppingcart_promotion_header))
            override fun bind(holder: RecyclerView.ViewHolder, item: CartItem) {}
        })
        adapter.registerRow(TYPE_PROMOTION, object : CartListAdapter.RowFactory {
            // The holder takes this object as its listener; bind passes the PromotionWrapper built
            // in rows.
            override fun create(parent: ViewGroup): RecyclerView.ViewHolder = PromotionViewHolder(inflate(parent, R.layout.shoppingcart_promotion_item), this@CartRowsJoiner)
            override fun bind(holder: RecyclerView.ViewHolder, item: CartItem) {
                (holder as PromotionViewHolder).bind((item as Row).data as PromotionWrapper)
            }
        })
        adapter.registerRow(TYPE_REGULAR, factory({ RegularPurchaseView(it.context) }) { holder, item ->
            (holder.itemView as RegularPurchaseView).apply {
                setupData((item as Row).data as DeliveryPeriodWrapper)
                // A new period or count is sent with the row's sale page id, then the cart is read
                // again. Both listeners are set again on each bind, so they act on the row now
                // shown.
                setOnSetPeriodListener { send { service.updateRegularOrderPeriod(shopId, mapOf("SalePageId" to it.salePageId, "PeriodValue" to it.periodValue, "PeriodTypeDef" to it.periodTypeDef)) } }
                setOnSetTimesListener { send { service.updateRegularOrderCount(shopId, mapOf("SalePageId" to it.salePageId, "MaxDeliveryCount" to it.maxDeliverCount)) } }
            }
        })
        adapter.registerRow(TYPE_LOYALTY, factory({ LoyaltyPointFooterView(it.context) }) { holder, item ->
            (holder.itemView as LoyaltyPointFooterView).apply {
                // Each change sends the max-use flag, the points and the discount price, then the
                // cart is read again.
                onDataChanged = { useMax, points, price ->
                    send { service.useLoyaltyPoint(shopId, mapOf("IsUseMaxUse" to useMax, "CheckoutPoints" to points, "CheckoutDiscountPrice" to price)) }
                }
                setData((item as Row).data as LoyaltyPointData)
            }
        })
        adapter.registerRow(TYPE_SHIPPING_FOOTER, factory({ inflate(it, R.layout.shoppingcart_shipping_footer) }) { holder, item ->
            bindFooter(ShippingFooter(holder.itemView), (item as Row).data as ShoppingCartV4)
        })
    }

    /**
     * Ranks go by block: gift coupons 1000+i, exclusions 2000, coupon 2500, promotion header 3000,
     * promotions 3001+i, regular orders 4000+i, loyalty 5000, footer 6000. A cart with data always
     * gets the coupon and footer rows. With two promotions the rows are 3000, 3001 and 3002, and
     * only i = 1 is marked last.
     */
    private fun rows(cart: ShoppingCartV4): List<CartItem> {
        val data = cart.data ?: return emptyList()
        val rows = ArrayList<CartItem>()
        data.GiftCouponList.orEmpty().forEachIndexed { i, line -> rows.add(SalePageCartItemWrapper(line, 1000 + i)) }
        if (data.CouponExclusionList.orEmpty().isNotEmpty()) rows.add(Row(TYPE_EXCLUSION, 2000, data.CouponExclusionList))
        rows.add(Row(TYPE_COUPON, 2500, cart))
        val promotions = data.PromotionList.orEmpty()
        if (promotions.isNotEmpty()) rows.add(Row(TYPE_PROMOTION_HEADER, 3000, PromotionSpacingWrapper()))
        promotions.forEachIndexed { i, p ->
            fun text(name: String) = p.get(name)?.takeIf { !it.isJsonNull }?.asString.orEmpty()
            // text gives an empty string for a field that is missing or JSON null. A PromotionType
            // that matches no PromotionTypeDef name makes valueOf throw, and runCatching turns
            // that into Unknown.
            val type = runCatching { PromotionTypeDef.valueOf(text("PromotionType")) }.getOrDefault(PromotionTypeDef.Unknown)
            // A missing PromotionId becomes 0 and a missing IsMatch becomes false.
            rows.add(Row(TYPE_PROMOTION, 3001 + i, PromotionWrapper(p.get("PromotionId")?.asInt ?: 0, type, text("TagText"), text("Description"),
                text("SubDescription"), text("Hint"), p.get("IsMatch")?.asBoolean ?: false, i == promotions.size - 1)))
        }
        data.RegularOrderList.orEmpty().forEachIndexed { i, wrapper -> rows.add(Row(TYPE_REGULAR, 4000 + i, wrapper)) }
        data.LoyaltyPoint?.let { rows.add(Row(TYPE_LOYALTY, 5000, it)) }
        rows.add(Row(TYPE_SHIPPING_FOOTER, 6000, cart))
        return rows
    }

    private fun bindFooter(footer: ShippingFooter, cart: ShoppingCartV4) {
        val data = cart.data
        val areas = data.ShippingAreaList.orEmpty()
        // The points discount counts only when checkoutPoints is above zero; otherwise nothing is
        // taken off.
        val points = data.LoyaltyPoint?.takeIf { it.checkoutPoints.signum() > 0 }?.checkoutDiscountPrice ?: BigDecimal.ZERO
        // Total is totalPayment + ShippingFee − CouponDiscount, summed as Doubles, minus the
        // points discount. For example, 1000 + 60 − 100 = 960, and with 50 off for points the
        // total is 910.
        val total = BigDecimal.valueOf(data.totalPayment + data.ShippingFee - data.CouponDiscount).subtract(points)
        footer.bottomSheet.onShowListener = SetIconDownAction(footer)
        footer.bottomSheet.onDismissListener = SetIconTopAction(footer)
        // Picking an area sends its id and reads the cart again; the callback's second value is
        // not used.
        footer.shippingAreaView.adapter.onItemClick = ShippingAreaItemClickListener(footer) { areaId, _ ->
            send { service.setShippingArea(shopId, mapOf("AreaId" to areaId)) }
        }
        footer.shippingLayout.setOnClickListener(ShippingAreaClickListener(footer, ShippingAreaListViewData(areas, true)))
        // The footer gets the default text color, the selected area's text (empty when none is
        // selected), the total, and whether any area exists.
        footer.updateFooter(ContextCompat.getColor(footer.context, R.color.cms_text_default_color), hr.ListSelection.selectedArea(areas)?.text.orEmpty(), total, areas.isNotEmpty())
    }

    /**
     * Maps each known exclusion code to one of the view's texts; any other code gets the generic
     * product-plus text.
     */
    private fun exclusionText(view: CouponExclusionView, type: String): String = when (type) {
        "CyteRoNotPromotion" -> view.getSalePageUseCyteRoNotPromotion()
        "PromotionNotCyteRo" -> view.getSalePageUsePromotionNoCyteRo()
        "PromoCodeNotPromotion" -> view.getSalePageUsePromoCodeNotPromotion()
        "ProductExcludeCyteRoSelected" -> view.getProductPlusExcludeCyteRoDiscountSelected()
        else -> view.getProductPlusExcludeCyteRoDiscountString()
    }

    /** Sends a choice, then reads the cart again. */
    private fun send(call: suspend () -> Any?) {
        // The coroutine is tied to the view's lifecycle and is cancelled with it. A failing call
        // goes to ErrorHandler, and the cart is read again either way. viewLifecycleOwner throws
        // if the fragment has no view when send is called.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            try {
                call()
            } catch (e: Throwable) {
                ErrorHandler.handleError(e)
            }
            fragment.reload()
        }
    }

    /**
     * Both promotion callbacks open the promotion by its id; the type and the match flag are not
     * used.
     */
    override fun onActivityManyClicked(wrapper: PromotionWrapper) {
        TrackingManager.openPromotionEngine(fragment.requireContext(), wrapper.promotionId)
    }

    /** The promotion row's tap (MultiActionClickListener): the promotion's page. */
    override fun onPromotionClick(promotionId: Int, promotionType: String, isPromotionMatchCondition: Boolean) {
        TrackingManager.openPromotionEngine(fragment.requireContext(), promotionId)
    }

    /**
     * All three gift-coupon callbacks end in the coupon selector; the tapped item itself is not
     * used.
     */
    override fun onItemClick(item: TelreMex) {
        onCouponClick(item)
    }

    override fun onCouponClick(item: TelreMex) {
        openCouponSelector()
    }

    /** The coupon selector over the cart page; its "apply" comes back to the cart. */
    private fun openCouponSelector() {
        // add keeps the cart page underneath, and the back-stack entry lets Back remove the
        // selector from the cart fragment's parent manager.
        fragment.parentFragmentManager.beginTransaction()
            .add(cartres.CartIds.shoppingcart_content_frame, CouponSelectorFragment())
            .addToBackStack(null)
            .commit()
    }

    private fun price(value: Double): String =
        app.price.format.PriceFormatHelper.toDisplay(BigDecimal.valueOf(value)).apply { showCurrencySymbol = true }.toString()

    override fun onInfoClick(item: TelreMex) {
        onCouponClick(item)
    }

    private fun inflate(parent: ViewGroup, layout: Int): View = LayoutInflater.from(parent.context).inflate(layout, parent, false)

    private fun factory(create: (ViewGroup) -> View, bind: (RecyclerView.ViewHolder, CartItem) -> Unit) = object : CartListAdapter.RowFactory {
        override fun create(parent: ViewGroup): RecyclerView.ViewHolder = Holder(create(parent).apply {
            // Views built in code have no layout params, and the list would give them WRAP_CONTENT
            // width; inflated views already have params from the parent.
            if (layoutParams == null) layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

        override fun bind(holder: RecyclerView.ViewHolder, item: CartItem) = bind(holder, item)
    }

    /**
     * Each number is the key registerRow maps to one factory, and Row reports it as its item type.
     */
    companion object {
        const val TYPE_EXCLUSION = 41
        const val TYPE_PROMOTION_HEADER = 42
        const val TYPE_PROMOTION = 43
        const val TYPE_REGULAR = 44
        const val TYPE_LOYALTY = 45
        const val TYPE_SHIPPING_FOOTER = 46
        const val TYPE_COUPON = 47
    }
}
