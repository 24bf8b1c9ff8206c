package navigator

import android.content.Context
import android.content.Intent

/** An intent a route opens; [start] opens it. */
class RouteIntent(@JvmField var intent: Intent) {
    fun start(context: Context) {
        context.startActivity(intent)
    }

    companion object
}
