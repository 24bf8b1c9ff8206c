/*
 * Shows the delivery other-options in a RecyclerView. wrapperList holds every row in order; rows
 * with a deliveryType are radio-button options whose taps go to the controller through
 * MultiClickListener, and rows without one become empty or placeholder views.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shoppingcartotheroptions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.ui.shared.MultiClickListener
import cart.delivery.DeliveryOptionItem
import cart.delivery.DeliveryOptionViewHolder
import cart.delivery.EmptyDeliveryOptionViewHolder
import cart.delivery.PlaceholderDeliveryViewHolder
import com.torlanix.R
import delivery.DeliveryOtherOptionWrapper

/**
 * The delivery other-option list: every row ([wrapperList]), the selectable
 * ones ([deliveryTypeList]) as radio buttons; a tap goes through app.ui.shared.MultiClickListener.
 */
class DeliveryOtherOptionAdapter(private val controller: ShoppingCartOtherOptionController) :
    RecyclerView.Adapter<DeliveryOptionViewHolder>() {

    /**
     * The adapter does not notify itself of changes, so whoever fills this list has to.
     */
    val wrapperList = ArrayList<DeliveryOtherOptionWrapper>()

    /**
     * A new filtered list on each read, not a live view of wrapperList.
     */
    val deliveryTypeList: List<DeliveryOtherOptionWrapper> get() = wrapperList.filter { it.deliveryType != null }

    /**
     * For example, [no type, A, no type] gives the types 1, 0, 2; only position 0 can get the
     * empty type.
     */
    override fun getItemViewType(position: Int): Int = when {
        wrapperList[position].deliveryType != null -> 0
        position == 0 -> 1
        else -> 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryOptionViewHolder = when (viewType) {
        0 -> OptionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.otheroption_item, parent, false))
        1 -> EmptyDeliveryOptionViewHolder(View(parent.context))
        else -> PlaceholderDeliveryViewHolder(View(parent.context))
    }

    override fun onBindViewHolder(holder: DeliveryOptionViewHolder, position: Int) {
        val wrapper = wrapperList[position]
        holder.bindData(DeliveryOptionItem(wrapper.deliveryType?.name).also { it.index = position; it.type = wrapper.deliveryType })
        // Only option rows get this listener; because they have their own view type, a recycled
        // option view always gets a fresh one.
        if (wrapper.deliveryType != null) holder.itemView.setOnClickListener(MultiClickListener(1, controller, wrapper))
    }

    override fun getItemCount(): Int = wrapperList.size

    /** An option row: a radio button with the option's name. */
    private class OptionViewHolder(view: View) : DeliveryOptionViewHolder(view) {
        override fun bindData(item: DeliveryOptionItem) {
            // The root of otheroption_item has to be a RadioButton for this cast to work.
            val button = itemView as RadioButton
            button.text = item.name
            // A null type, or an isSelected that is not true, leaves the button unchecked; nothing
            // groups these buttons, so several can show as checked.
            button.isChecked = item.type?.isSelected == true
        }
    }
}
