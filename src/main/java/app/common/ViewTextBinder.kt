package app.common

import android.view.View

/**
 * Labels a view with the text that identifies what it shows (a product card with its sale page id
 * or, for a hidden sale page, its display id), kept as the view's tag; null clears it.
 */
object ViewTextBinder {

    @JvmStatic
    fun setText(view: View, text: String?) {
        view.tag = text
    }

    /** Set by the sale page's image rows before they bind (SalePageViewHolder's form). */
    @JvmField
    var enabled: Boolean = false
}
