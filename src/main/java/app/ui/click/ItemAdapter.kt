package app.ui.click

import com.torlanix.product.ProductMultiTypeAdapter

/**
 * A list adapter whose rows are [items] of registered model classes, each shown by its view holder
 * class and layout, with an optional row click listener.
 */
class ItemAdapter<T> : ProductMultiTypeAdapter() {

    /** The rows' models in list order. */
    @JvmField
    val items: ArrayList<Any> = itemSource.itemList

    /** Shows models of [modelClass] with [holderClass] in [layoutRes]; a row tap goes to [listener]. */
    fun register(modelClass: Class<*>, holderClass: Class<*>, layoutRes: Int, listener: ItemClickListener<*>?) {
        registerViewHolder(modelClass, holderClass, layoutRes, listener)
    }
}
