package com.torlanix.module.shoppingcart.ui.checksalepage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.price.format.PriceFormatHelper
import app.repository.ShoppingCartRepository
import cart.CartItem
import cart.SalePageCartItem
import cartres.CartIds
import cartres.CartLayouts
import cartres.CartStrings
import cartview.CartViewModel
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import com.torlanix.data.model.shoppingcart.v4.TelreMex
import com.torlanix.module.shoppingcart.ui.AbsShoppingCartDataFragment
import com.torlanix.module.shoppingcart.ui.checksalepage.listener.CheckSalePageListener
import prilavik.sale.CartListAdapter
import java.math.BigDecimal

/**
 * The cart's first page: the member's lines (quantity -/+ and delete), the total, and the
 * checkout step. Other rows join the list through [rowProviders] (rows built from the cart) and
 * [CartListAdapter.registerRow] (their views); the checkout button goes to the activity's
 * [com.torlanix.module.shoppingcart.ui.ShoppingCartActivity.goToCheckout].
 */
class ShoppingCartCheckSalePageFragment : AbsShoppingCartDataFragment(), CheckSalePageListener {

    lateinit var viewModel: CartViewModel
    lateinit var adapter: CartListAdapter

    /** Builds extra rows from the loaded cart (gift coupons, points, promotions...). */
    val rowProviders = ArrayList<(ShoppingCartV4) -> List<CartItem>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(CartLayouts.shoppingcart_checksalepage_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[CartViewModel::class.java]
        if (viewModel.load == null) {
            viewModel.load = { vm ->
                vm.disposables.add(
                    ShoppingCartRepository.fetchShoppingCart(app.shopconfig.AppConfig.getShopId(), "", "", "", "", "AndroidApp")
                        .subscribe({ vm.onCartLoaded(json.GsonProvider.gson.fromJson(it, ShoppingCartV4::class.java)) }, { vm.onCartFailed(it.message) }),
                )
            }
        }
        adapter = CartListAdapter(this)
        val list = view.findViewById<RecyclerView>(CartIds.shoppingcart_salepage_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        CartRowsJoiner(this).join()
        view.findViewById<View>(CartIds.shoppingcart_checkout_button).setOnClickListener { cartActivity?.goToCheckout() }
        viewModel.cart.observe(viewLifecycleOwner) { showCart(it) }
        viewModel.refresh()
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

    fun reload() {
        if (::viewModel.isInitialized) viewModel.refresh()
    }

    override fun showLoading() {
        viewModel.loading.value = true
    }

    override fun onQtyChange(line: TelreMex, qty: Int) {
        viewModel.changeQty(line, qty)
    }

    override fun onDelete(line: TelreMex) {
        viewModel.deleteItem(line)
    }
}
