/*
 * Contract for a deep-link handler: a priority, a test on the intent, and a deferred handling
 * action.
 */
package app.callbacks

import android.content.Intent

interface DeepLinkHandler {
    val priority: Int
    fun canHandle(intent: Intent): Boolean
    fun handle(intent: Intent): () -> Boolean
}
