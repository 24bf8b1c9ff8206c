package com.torlanix.product

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.BaseViewHolder
import app.ui.click.ItemClickListener
import app.ui.click.ReservationItemCallback

/**
 * A list adapter of the product page whose rows are models of registered classes: each model
 * class has its view holder class, layout and optional click listener; each added row keeps its
 * [ItemSpacing] for [ProductItemDecoration].
 */
open class ProductMultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Space around a row in pixels: [left] and right, [top] above, [bottom] below. */
    class ItemSpacing(val left: Int, val top: Int, val bottom: Int)

    /** The rows' models in list order. */
    class ItemSource {
        val itemList: ArrayList<Any> = ArrayList()

        fun getItemCount(): Int = itemList.size
    }

    private class Registration(
        val modelClass: Class<*>,
        val holderClass: Class<*>,
        val layoutRes: Int,
        val listener: ItemClickListener<*>?,
    )

    val itemSource = ItemSource()
    val itemSpacings: ArrayList<ItemSpacing> = ArrayList()
    private val registrations = ArrayList<Registration>()

    /** Shows models of [modelClass] with [holderClass] (constructor taking the row view) in [layoutRes]. */
    fun registerViewHolder(modelClass: Class<*>, holderClass: Class<*>, layoutRes: Int, listener: ItemClickListener<*>?) {
        registrations.removeAll { it.modelClass == modelClass }
        registrations.add(Registration(modelClass, holderClass, layoutRes, listener))
    }

    /** Adds the row [item] with its spacing. */
    fun addItem(item: Any, left: Int, top: Int, bottom: Int) {
        itemSource.itemList.add(item)
        itemSpacings.add(ItemSpacing(left, top, bottom))
    }

    /** The position of the first row of [modelClass], or -1. */
    fun getItemPosition(modelClass: Class<*>): Int = itemSource.itemList.indexOfFirst { modelClass.isInstance(it) }

    override fun getItemCount(): Int = itemSource.getItemCount()

    override fun getItemViewType(position: Int): Int {
        val item = itemSource.itemList[position]
        val type = registrations.indexOfFirst { it.modelClass == item.javaClass }
        check(type >= 0) { "no view holder registered for ${item.javaClass.name}" }
        return type
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val registration = registrations[viewType]
        val view = LayoutInflater.from(parent.context).inflate(registration.layoutRes, parent, false)
        val constructor = registration.holderClass.getDeclaredConstructor(View::class.java)
        constructor.isAccessible = true
        val holder = constructor.newInstance(view) as RecyclerView.ViewHolder
        if (registration.listener != null && holder is BaseViewHolder<*>) {
            holder.listener = ReservationItemCallback(
                ReservationItemCallback.Adapter(itemSource.itemList, registration.listener as ItemClickListener<Any?>)
            )
        }
        onHolderCreated(holder)
        return holder
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder<Any>).bind(itemSource.itemList[position])
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        onBindViewHolder(holder, position)
        payloads.forEach { onPayload(holder, it) }
    }

    /** Called once for each new holder, before its first bind. */
    protected open fun onHolderCreated(holder: RecyclerView.ViewHolder) {}

    /** Called after a bind that carries [payload]. */
    protected open fun onPayload(holder: RecyclerView.ViewHolder, payload: Any) {}
}
