package com.torlanix.module.promotion.ui.v3.basket

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.torlanix.R
import promoteitem.PromoteSalePageItem

/**
 * The promotion page's basket bar: how many of the promotion's products were added in this visit,
 * or a login hint when the member is not logged in.
 */
class PromotionBasketLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** The promotion's products added to the cart from this page, latest data first loaded. */
    val basketItemList: ArrayList<PromoteSalePageItem> = ArrayList()

    private val countView: TextView
    private val loginView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.promote_basket_layout, this, true)
        countView = findViewById(R.id.promote_basket_count)
        loginView = findViewById(R.id.promote_basket_login)
        updateCount()
    }

    fun setBasketLoginVisibility(visible: Boolean) {
        loginView.visibility = if (visible) View.VISIBLE else View.GONE
        countView.visibility = if (visible) View.GONE else View.VISIBLE
    }

    /** Adds [item] (a product put in the cart) unless the basket already holds its sale page. */
    fun addItem(item: PromoteSalePageItem) {
        if (basketItemList.none { it.salePage.salePageId == item.salePage.salePageId }) {
            basketItemList.add(item)
        }
        updateCount()
    }

    fun updateCount() {
        countView.text = context.getString(R.string.promotion_detail_basket_count, basketItemList.size)
    }

    companion object {
        /** Empties the basket (se.ClearBasketClickListener). */
        @JvmStatic
        fun clearBasket(layout: PromotionBasketLayout) {
            layout.basketItemList.clear()
            layout.updateCount()
        }

        /**
         * The basket bar's tap (login.MultiClickListener type 1): while it shows the login hint, it
         * opens the login page (gap: no file says more of it).
         */
        @JvmStatic
        fun handleClick(layout: PromotionBasketLayout) {
            if (layout.loginView.visibility == View.VISIBLE) {
                com.torlanix.nineyirouter.Router.build(app.router.LoginRouteIds.routingLoginMainFragment).navigate(layout.context, null)
            }
        }
    }
}
