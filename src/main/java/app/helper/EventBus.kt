package app.helper

import android.content.Context

/** For product cards: app-wide notices after a card's action. */
object EventBus {
    /** The cart changed: the cart count is read again ([CartUpdateNotifier]). */
    @JvmStatic
    fun refreshShoppingCartCount(context: Context?) {
        CartUpdateNotifier.notifyCartUpdated(null)
    }
}
