package com.torlanix.module.shoppingcart.ui.checksalepage

import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.routing.extras.productPageRoute
import app.routing.extras.productPageRouteByCode
import cart.CartItem
import com.torlanix.R
import com.torlanix.data.model.salepagev2info.SalePageKindDef
import com.torlanix.data.model.shoppingcart.prilavik.SalePage
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.retrofit.apiservice.BuyExtraApiService
import kotlinx.coroutines.launch
import launcher.IntentLauncher as SalePageRouter
import prilavik.sale.CartListAdapter
import prilavik.sale.PrilaVikComponent
import prilavik.sale.PrilaVikSalePageCard
import shoppingcart.ShoppingCartMode

/**
 * The cart's buy-extra row (issue #12): the sale pages the shop offers beside the cart's lines
 * ([BuyExtraApiService], read once per cart page), one [PrilaVikSalePageCard] each. A tap on a
 * card opens its product page; the card's add puts the page in the cart and the cart is read again.
 */
class BuyExtraRows(private val fragment: ShoppingCartCheckSalePageFragment) : PrilaVikComponent {

    private var salePages: List<SalePage> = emptyList()

    override val shoppingCartMode: ShoppingCartMode = cartmode.BuyExtraShoppingCartMode()

    override fun isAddToCartVisible(): Boolean = true

    override fun onProductClick(salePage: SalePage?) {
        salePage ?: return
        val context = fragment.requireContext()
        if (SalePageKindDef.Hidden.name == salePage.salePageKindDef) {
            salePage.code?.let { SalePageRouter.productPageRouteByCode(it, false).start(context, null) }
        } else if (salePage.id != 0) {
            SalePageRouter.productPageRoute(salePage.id).start(context, null)
        }
    }

    override fun onCartClick() = fragment.reload()

    fun join() {
        fragment.rowProviders.add { if (salePages.isEmpty()) emptyList() else listOf(CartRowsJoiner.Row(TYPE_BUY_EXTRA, 2800, salePages)) }
        fragment.adapter.registerRow(TYPE_BUY_EXTRA, object : CartListAdapter.RowFactory {
            override fun create(parent: ViewGroup): RecyclerView.ViewHolder {
                val row = LinearLayout(parent.context).apply {
                    orientation = LinearLayout.VERTICAL
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    addView(TextView(context).apply { setText(R.string.buy_extra_title) })
                    addView(HorizontalScrollView(context).apply { addView(LinearLayout(context)) })
                }
                return object : RecyclerView.ViewHolder(row) {}
            }

            override fun bind(holder: RecyclerView.ViewHolder, item: CartItem) {
                val cards = ((holder.itemView as ViewGroup).getChildAt(1) as ViewGroup).getChildAt(0) as LinearLayout
                cards.removeAllViews()
                @Suppress("UNCHECKED_CAST")
                ((item as CartRowsJoiner.Row).data as List<SalePage>).forEachIndexed { i, salePage ->
                    cards.addView(PrilaVikSalePageCard(cards.context).apply {
                        setPrilaVikComponent(this@BuyExtraRows)
                        bind(salePage, i)
                    })
                }
            }
        })
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            salePages = try {
                TorlaNixApiClient.create(BuyExtraApiService::class.java).getBuyExtraSalePageList(app.shopconfig.AppConfig.getShopId()).data?.salePageList.orEmpty()
            } catch (e: Exception) {
                emptyList()
            }
            if (salePages.isNotEmpty()) fragment.cartViewModel.cart.value?.let { fragment.showCart(it) }
        }
    }

    companion object {
        const val TYPE_BUY_EXTRA = 48
    }
}
