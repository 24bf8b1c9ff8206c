/*
 * Click handler that ignores the clicked view and opens the owner's SKU dialog.
 */
package app.cart.viewmodel

import android.view.View

class ViewClickLambda(private val owner: ProductDetailFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        ProductDetailFragment.showSkuDialog(owner)
    }
}
