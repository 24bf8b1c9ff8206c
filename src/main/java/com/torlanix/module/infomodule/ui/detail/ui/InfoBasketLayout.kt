package com.torlanix.module.infomodule.ui.detail.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.infomodule.detail.BasketItemEvent
import app.infomodule.detail.InfoModuleItem
import com.torlanix.module.infomodule.R
import infomodule.detail.viewholder.BasketItemViewHolder

/**
 * The basket bar at the bottom of an info-module detail: the detail's related products in a
 * horizontal row. It slides out of sight ([ShowType.AutoHide]) while the full product list is on
 * screen and back in ([ShowType.AutoShow]) when it scrolls away; a product tap goes to the callback.
 */
class InfoBasketLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    enum class ShowType {
        AutoShow,
        AutoHide
    }

    interface Callback {
        fun onSalePageClick(event: BasketItemEvent?)
        fun onShowBasket()
        fun onHideBasket()
    }

    private var callback: Callback? = null
    private val items = ArrayList<InfoModuleItem>()

    /** A slide is running. */
    var isAnimating: Boolean = false
        private set

    private val list = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = BasketAdapter()
    }

    init {
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setOnInfoBasketAnimateListener(callback: Callback) {
        this.callback = callback
    }

    /** Shows [itemList] (the related products) in the bar. */
    fun setupListItemData(itemList: ArrayList<InfoModuleItem>) {
        items.clear()
        items.addAll(itemList)
        list.adapter?.notifyDataSetChanged()
    }

    /** Slides the bar in ([ShowType.AutoShow]) or out ([ShowType.AutoHide]), then tells the callback. */
    fun show(type: ShowType) {
        isAnimating = true
        val hide = type == ShowType.AutoHide
        animate().translationY(if (hide) height.toFloat() else 0f)
            .setDuration(SLIDE_MILLIS)
            .withEndAction {
                isAnimating = false
                if (hide) callback?.onHideBasket() else callback?.onShowBasket()
            }
            .start()
    }

    private inner class BasketAdapter : RecyclerView.Adapter<BasketItemViewHolder>() {
        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasketItemViewHolder {
            val holder = BasketItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.info_basket_list_item, parent, false))
            holder.itemView.setOnClickListener {
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) callback?.onSalePageClick(items[position] as? BasketItemEvent)
            }
            return holder
        }

        override fun onBindViewHolder(holder: BasketItemViewHolder, position: Int) {
            holder.bind(items[position])
        }
    }

    private companion object {
        const val SLIDE_MILLIS = 300L
    }
}
