package app.deeplink

import android.net.Uri

/** Receives the link a deep-link source fetched; null when there is none. */
interface DeepLinkCallback {
    fun onLinkFetched(uri: Uri?)
}
