/*
 * Shows the given string resource in an OK dialog, not a toast, using the owner's context to load
 * the text.
 */
package app.cart.viewmodel

import app.ui.dialog2.MessageUtils
import app.cart.viewmodel.ProductCardView as ProductDetailFragment

class ShowToastLambda(private val owner: ProductDetailFragment) : Function1<Int, Unit> {
    override fun invoke(textResId: Int) {
        val context = owner.context
        MessageUtils.showOkDialog(context, context.getString(textResId), null)
    }
}
