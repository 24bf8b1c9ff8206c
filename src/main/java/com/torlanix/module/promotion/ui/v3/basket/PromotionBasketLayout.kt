package com.torlanix.module.promotion.ui.v3.basket

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
        updateLayout()
    }

    fun updateCount() {
        countView.text = context.getString(R.string.promotion_detail_basket_count, basketItemList.size)
    }

    /**
     * The basket's products as rows: se.NotifyItemChangedRunnable rebinds one
     * row, se.BasketActionRunnable's branch 0 lays the bar out again ([updateLayout]). The list
     * under the count stays hidden until the basket is opened.
     */
    val basketAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder> = BasketListAdapter()
    val basketList: RecyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        adapter = basketAdapter
        visibility = View.GONE
    }

    init {
        addView(basketList, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // A tap on the count opens or closes the basket's rows (app.productcard.ObjectClickDispatcher 2).
        countView.setOnClickListener(app.productcard.ObjectClickDispatcher(this, 2))
    }

    /** Told of the basket's action (app.productcard.ViewClickDispatcher 2); no file names its view or listener. */
    fun interface OnActionListener {
        fun onActionClick()
    }

    lateinit var mListener: OnActionListener

    /** Opens the basket's rows under the count, or closes them. */
    fun toggleExpand() {
        basketList.visibility = if (basketList.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /** The count and the rows again, after the basket changed. */
    fun updateLayout() {
        updateCount()
        basketAdapter.notifyDataSetChanged()
    }

    /** A row of the basket: the product's title. */
    private inner class BasketListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = basketItemList.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(24, 12, 24, 12) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = basketItemList[position].salePage.title
        }
    }

    companion object {
        /** Empties the basket (se.ClearBasketClickListener). */
        @JvmStatic
        fun clearBasket(layout: PromotionBasketLayout) {
            layout.basketItemList.clear()
            layout.updateLayout()
        }

        /**
         * The basket bar's tap (login.MultiClickListener type 1): while it shows the login hint, it
         * opens the login page (no file says more of it).
         */
        @JvmStatic
        fun handleClick(layout: PromotionBasketLayout) {
            if (layout.loginView.visibility == View.VISIBLE) {
                com.torlanix.nineyirouter.Router.build(app.router.LoginRouteIds.routingLoginMainFragment).navigate(layout.context, null)
            }
        }
    }
}
