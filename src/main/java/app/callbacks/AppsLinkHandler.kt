package app.callbacks

import android.content.Intent

/**
 * Takes the app link the welcome page handed on (flag "from.appslink", the link as the intent's
 * data) and opens it through [OpenUrlFromIntent]: its route, the app's web view or the browser.
 */
class AppsLinkHandler(private val holder: DeepLinkHandler2) : DeepLinkHandler {
    override val priority: Int = 1

    override fun canHandle(intent: Intent): Boolean =
        intent.data != null && intent.getBooleanExtra("com.torlanix.welcomepageactivity.from.appslink", false)

    override fun handle(intent: Intent): () -> Boolean = OpenUrlFromIntent(intent, holder)
}
