package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.router.routes.ShoppingCartActivityRouteInfo
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.Router

/** Leaves the screen of [context]: back to the screen that opened it, or on to a route. */
class ActivityFinisher(private val context: Context) {

    /** Finishes the activity with a result carrying [message]. */
    fun finishWith(message: String?) {
        val activity = context as? Activity ?: return
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("message", message))
        activity.finish()
    }

    /** The route of [key]; null is the cart. */
    fun routeTo(key: String?): RouteMeta = Router.build(key ?: ShoppingCartActivityRouteInfo().key)

    /** Finishes the activity. */
    fun finish() {
        (context as? Activity)?.finish()
    }

    /** [finish] as a runnable step (app.cart.viewmodel.ClickHandler's check-cart button). */
    fun run() = finish()
}
