package webrequest

import android.webkit.WebResourceRequest

/** Hears every request the web view makes (before it is loaded). */
fun interface RequestListener {
    fun onRequest(request: WebResourceRequest?)
}
