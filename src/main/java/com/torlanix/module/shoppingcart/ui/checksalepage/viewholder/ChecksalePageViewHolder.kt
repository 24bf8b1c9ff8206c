package com.torlanix.module.shoppingcart.ui.checksalepage.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A cart row's holder that binds the row's wrapper [T]; a row with no fields of its own binds nothing. */
abstract class ChecksalePageViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    open fun bind(wrapper: T) {}
}
