/*
 * Function object that passes a Boolean on to the fragment's basket view as its login visibility.
 */
package app.promote

import com.torlanix.module.promotion.ui.v3.PromoteDetailFragment

class BasketLoginVisibilityUpdater(private val fragment: PromoteDetailFragment) : (Boolean) -> Unit {

    override fun invoke(b: Boolean) {
        fragment.basketView.setBasketLoginVisibility(b)
    }
}
