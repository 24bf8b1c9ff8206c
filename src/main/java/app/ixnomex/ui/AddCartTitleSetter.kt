/*
 * Writes each received string, null included, into the add-to-cart title text view found through
 * the fragment.
 */
package app.ixnomex.ui

import android.widget.TextView
import app.callbacks.IdRes2

class AddCartTitleSetter(private val fragment: IxnoMexDialogFragment) : (String?) -> Unit {
    override fun invoke(s: String?) {
        val string = s
        fragment.findViewById<TextView>(IdRes2.layout_product_sku_addcart_title).text = string
    }
}
