package navigator

import android.content.Intent
import android.net.Uri
import android.os.Bundle

/** Builds a [RouteIntent]: [intent] with the link args[0] as its data, [category] and [extras]. */
object RouteBuilder {
    @JvmStatic
    fun build(companion: RouteIntent.Companion, args: Array<Any?>, intent: Intent, category: String, extras: Bundle): RouteIntent {
        intent.data = Uri.parse(args[0].toString())
        intent.addCategory(category)
        intent.putExtras(extras)
        return RouteIntent(intent)
    }
}
