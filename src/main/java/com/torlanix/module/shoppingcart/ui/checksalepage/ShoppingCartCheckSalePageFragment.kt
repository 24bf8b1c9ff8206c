package com.torlanix.module.shoppingcart.ui.checksalepage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cart.ShoppingCartCallback
import app.cart.ShoppingCartErrorCallback
import app.price.format.PriceFormatHelper
import app.res.CartRequestHandler
import app.rx.CompositeDisposableHelper
import app.rx.ErrorHandler
import app.shoppingcart.salepage.CartLoadedListener
import app.shoppingcart.salepage.CheckSalePageMapper
import app.shoppingcart.salepage.TraceSalePageMapper
import com.torlanix.data.model.shoppingcart.v4.TelreMex
import io.reactivex.android.schedulers.AndroidSchedulers
import org.reactivestreams.Publisher
import app.shoppingcart.salepage.DeleteCartItemSubscriber
import app.shoppingcart.salepage.ShoppingCartCallbacks
import cart.CartItem
import cart.DeleteItemRequest
import cart.SalePageCartItem
import cartevents.CartItemData
import cartevents.CartLoadCallback
import cartres.CartIds
import cartres.CartLayouts
import cartres.CartStrings
import cartview.CartViewModel
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import com.torlanix.module.shoppingcart.ui.AbsShoppingCartDataFragment
import com.torlanix.module.shoppingcart.ui.checksalepage.listener.CheckSalePageListener
import errors.ErrorCodes
import io.reactivex.Flowable
import listitem.SalePageItem
import prilavik.sale.CartListAdapter
import java.math.BigDecimal

/**
 * The cart's first page: the member's lines (quantity -/+ and delete), the total, and the
 * checkout step. The cart comes through [CartRequestHandler]; once loaded the activity hears it
 * ([CartLoadedListener]). Other rows join the list through [rowProviders] (rows built from the
 * cart) and [CartListAdapter.registerRow] (their views); the checkout button goes to the
 * activity's [com.torlanix.module.shoppingcart.ui.ShoppingCartActivity.goToCheckout].
 */
class ShoppingCartCheckSalePageFragment : AbsShoppingCartDataFragment(), CheckSalePageListener, ShoppingCartCallbacks,
    ShoppingCartCallback, ShoppingCartErrorCallback {

    lateinit var cartViewModel: CartViewModel
    lateinit var adapter: CartListAdapter

    /** Builds extra rows from the loaded cart (gift coupons, points, promotions...). */
    val rowProviders = ArrayList<(ShoppingCartV4) -> List<CartItem>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(CartLayouts.shoppingcart_checksalepage_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        cartViewModel = ViewModelProvider(this)[CartViewModel::class.java]
        cartViewModel.load = { vm -> CartRequestHandler().loadShoppingCart(requireContext(), vm.disposables, this, this) }
        adapter = CartListAdapter(this)
        val list = view.findViewById<RecyclerView>(CartIds.shoppingcart_salepage_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        CartRowsJoiner(this).join()
        cartViewModel.checkout = { cartActivity?.goToCheckout() }
        // Store pickup chosen on the PX pages: the store row over the lines.
        if (retail.SelectedServiceType.current == service.ServiceType.RetailStore) {
            (view as ViewGroup).addView(ShoppingCartRetailStoreSelector(requireContext()).apply { setup(app.retailstore.RetailStoreMode.RetailStorePickup) }, 0)
        }
        view.findViewById<View>(CartIds.shoppingcart_checkout_button).setOnClickListener(app.dialog2.DispatchingClickListener(this, 1))
        cartViewModel.cart.observe(viewLifecycleOwner) { showCart(it) }
        cartViewModel.refresh()
    }

    override fun onShoppingCartLoaded(shoppingCart: ShoppingCartV4) {
        cartViewModel.onCartLoaded(shoppingCart)
        cartActivity?.let { showCartPrompt(CartLoadedListener(it), CartItemData(shoppingCart)) }
    }

    override fun onApiError(source: ErrorCodes.ErrorSource, code: String, cause: Throwable) {
        cartViewModel.onCartFailed(cause.message)
    }

    /** Shows the cart's lines and total, or the empty note when it has no lines. */
    fun showCart(cart: ShoppingCartV4?) {
        val root = view ?: return
        val lines = cart?.data?.salePageList ?: emptyList()
        val rows = ArrayList<CartItem>()
        lines.forEachIndexed { i, line -> rows.add(SalePageCartItem(line, line.saleProductShippingTypeDef ?: "", i)) }
        if (cart != null && lines.isNotEmpty()) rowProviders.forEach { rows.addAll(it(cart)) }
        adapter.setItems(rows)
        val empty = lines.isEmpty()
        root.findViewById<View>(CartIds.shoppingcart_empty).visibility = if (empty) View.VISIBLE else View.GONE
        root.findViewById<View>(CartIds.shoppingcart_bottom_bar).visibility = if (empty) View.GONE else View.VISIBLE
        val total = PriceFormatHelper.toDisplay(BigDecimal.valueOf(cart?.data?.totalPayment ?: 0.0)).apply { showCurrencySymbol = true }.toString()
        root.findViewById<TextView>(CartIds.shoppingcart_total).text = getString(CartStrings.shoppingcart_total_label, total)
    }

    /** Back from the store choice: the store row shows the member's store, and a cart marked dirty is read again. */
    override fun onResume() {
        super.onResume()
        view?.findViewById<ShoppingCartRetailStoreSelector>(com.torlanix.R.id.shoppingcart_retail_store_selector)?.let { it.setup(it.currentMode) }
        if (app.cart.CartRefresh.consume(app.cart.CartRefresh.Target.GetShoppingCart)) reload()
    }

    fun reload() {
        if (::cartViewModel.isInitialized) cartViewModel.refresh()
    }

    override fun showLoading() {
        cartViewModel.loading.value = true
    }

    override fun onQtyChange(item: SalePageItem, qty: Int) {
        cartViewModel.changeQty(item.product, qty)
    }

    override fun onDelete(item: SalePageItem) {
        val target = adapter.items.indexOfFirst { it is SalePageCartItem && it.salePageItem === item.product }
        cartViewModel.disposables.add(
            Flowable.just<Any>(item.skuId.toString()).subscribeWith(DeleteCartItemSubscriber(DeleteItemRequest(this, item, target))),
        )
    }

    /**
     * Adds a checked sale page ([line]: its SKU, points-pay pair) to the cart: it is put on the
     * member's trace list first ([TraceSalePageMapper]), then added ([CheckSalePageMapper]); the
     * cart is read again either way.
     */
    @Suppress("UNCHECKED_CAST")
    fun addCheckedSalePage(line: TelreMex) {
        cartViewModel.disposables.add(
            Flowable.just<Any>(line)
                .flatMap(TraceSalePageMapper(this) as io.reactivex.functions.Function<Any, Publisher<Any>>)
                .flatMap(CheckSalePageMapper(this) as io.reactivex.functions.Function<Any, Publisher<Any>>)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ reload() }, {
                    ErrorHandler.handleError(it)
                    reload()
                }),
        )
    }

    override fun refreshCart() {
        reload()
    }

    /** No prompt before the cart: the callback hears the cart at once. */
    override fun showCartPrompt(callback: CartLoadCallback, data: CartItemData) {
        callback.onCartLoaded(data.cart)
    }

    /** No prompt before checkout: the callback hears the cart at once. */
    override fun showCheckoutPrompt(callback: CartLoadCallback, data: CartItemData) {
        callback.onCartLoaded(data.cart)
    }

    override fun getCompositeDisposableHelper(): CompositeDisposableHelper = cartViewModel.disposables

    override fun getShoppingCartAdapter(): CartListAdapter = adapter

    override fun getViewModel(): CartViewModel = cartViewModel

    /** The page's model under app.dialog2.DispatchingClickListener's name. */
    fun checkSaleViewModel(): CartViewModel = cartViewModel
}
