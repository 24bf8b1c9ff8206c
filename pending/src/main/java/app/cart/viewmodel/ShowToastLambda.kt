package app.cart.viewmodel

import message.MessageUtils

/**
 * Shows the string resource as a message using the fragment's context.
 */
class ShowToastLambda(private val owner: ProductDetailFragment) : Function1<Int, Unit> {
    override fun invoke(textResId: Int) {
        val context = owner.context
        MessageUtils.show(context, context.getString(textResId), null)
    }
}
