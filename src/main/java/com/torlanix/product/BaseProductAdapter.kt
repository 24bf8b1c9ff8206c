package com.torlanix.product

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.BaseViewHolder

/**
 * A product-page list adapter whose holders are all [BaseViewHolder]s: [adapterDelegate] creates
 * the holder registered for a view type ([ProductMultiTypeAdapter.registerViewHolder]), and
 * subclasses can take over binding through the [BaseViewHolder] overload.
 */
open class BaseProductAdapter : ProductMultiTypeAdapter() {

    /** Creates the registered holder of a view type, without the subclass's own setup. */
    inner class AdapterDelegate {
        fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
            super@BaseProductAdapter.onCreateViewHolder(parent, viewType) as BaseViewHolder<*>
    }

    @JvmField
    val adapterDelegate = AdapterDelegate()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        adapterDelegate.onCreateViewHolder(parent, viewType)

    /** Binds the row at [position] to [holder]. */
    open fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        super.onBindViewHolder(holder as RecyclerView.ViewHolder, position)
    }
}
