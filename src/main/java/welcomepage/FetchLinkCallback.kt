/*
 * Bridges a deep link callback into a coroutine by resuming the waiting continuation with the
 * fetched URI, which may be null.
 */
package welcomepage

import android.net.Uri
import app.deeplink.DeepLinkCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class FetchLinkCallback(private val continuation: Continuation<Uri?>) : DeepLinkCallback {
    override fun onLinkFetched(uri: Uri?) {
        continuation.resume(uri)
    }
}
