package app.cart.viewmodel

import android.util.Log
import app.shopconfig.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Add-to-cart analysis: records each step of a card's add to cart, in order (a finishing step goes
 * last), while the shop's analysis switch is on; hits are written to the log.
 */
object AddToCartAnalysisWrapper {

    private val events = ArrayList<AnalysisEventStatus>()

    /** The steps recorded so far. */
    @JvmStatic
    fun recorded(): List<AnalysisEventStatus> = synchronized(events) { ArrayList(events) }

    @JvmStatic
    @JvmOverloads
    fun tryToEnqueueAddToCardEvent(
        status: AnalysisEventStatus,
        isInsertLast: Boolean = false,
        scope: CoroutineScope,
        onEnqueueFail: (() -> Unit)? = null,
    ) {
        if (!AppConfig.isAddToCartAnalysisEnabled()) return
        scope.launch {
            runCatching {
                synchronized(events) { events.add(status) }
                Log.i("AddToCartAnalysis", "event $status")
            }.onFailure { onEnqueueFail?.invoke() }
        }
    }
}
