package app.helper

import androidx.lifecycle.MutableLiveData
import api.coroutines.getShoppingCartItemCount
import app.rx.ErrorHandler
import app.shopconfig.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Keeps the number of items in the member's cart: after a change to the cart the count is read
 * again from the server and posted to [shoppingCartItemCount].
 */
object CartUpdateNotifier {

    val shoppingCartItemCount = MutableLiveData<Int>()

    /** Reads the cart count again; [onUpdated] runs once the new count is posted. */
    @JvmStatic
    fun notifyCartUpdated(onUpdated: Runnable?) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val count = getShoppingCartItemCount(AppConfig.getShopId()).trim().trim('"').toIntOrNull()
                if (count != null) shoppingCartItemCount.value = count
                onUpdated?.run()
            } catch (e: Exception) {
                ErrorHandler.handleError(e)
            }
        }
    }
}
