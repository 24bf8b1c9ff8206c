package app.callbacks

import android.content.Intent
import com.torlanix.base.router.args.MainActivityArgs

/**
 * Takes an intent that carries a route in its MainActivityArgs (the main screen routed to with a
 * page to open on top of it) and hands it to [MainActivityRoute].
 */
class MainActivityArgsLinkHandler(private val holder: DeepLinkHandler2) : DeepLinkHandler {
    override val priority: Int = 0

    override fun canHandle(intent: Intent): Boolean =
        intent.extras?.containsKey(MainActivityArgs.KEY_ROUTE) == true

    override fun handle(intent: Intent): () -> Boolean = MainActivityRoute(holder)
}
