/*
 * Handles WebView download requests. Each URL is first checked against a list of regex patterns,
 * and only http or https URLs that pass are handed to the system DownloadManager. enqueueDownload
 * builds the request and then reports back through the onDownloadStart callback. Exceptions thrown
 * while parsing or enqueuing are passed to onError instead of propagating.
 */
package app.download

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.URLUtil

import java.io.File

class DownloadHandler(
    val context: Context,
    val blackList: List<String>,
    val onDownloadStart: () -> Unit,
    val onError: (Throwable) -> Unit
) : DownloadListener {

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        // A null URL is tested as empty text, so any pattern that matches the empty string still
        // blocks it.
        val safeUrl = url ?: ""
        // Any blacklisted pattern found in the URL cancels the download
        if (blackList.any { Regex(it).containsMatchIn(safeUrl) }) return

        try {
            val uri = Uri.parse(url)
            val scheme = uri.scheme

            // URLs with any other scheme, or with none, are dropped without calling either
            // callback.
            if (scheme in setOf("http", "https")) {
                enqueueDownload(uri, contentDisposition, mimetype)
            }
        } catch (e: Throwable) {
            onError(e)
        }
    }

    fun enqueueDownload(
        uri: Uri,
        contentDisposition: String?,
        mimetype: String?
    ) {
        val url = uri.toString()
        // The file name is guessed from the URL, Content-Disposition and MIME type. The file goes
        // to the public Downloads folder and is sent with the WebView's cookies for that URL.
        val request = DownloadManager.Request(uri).apply {
            val filename = URLUtil.guessFileName(url, contentDisposition, mimetype)
            val downloadFile = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                filename
            )
            val cookies = CookieManager.getInstance().getCookie(url)

            addRequestHeader("Cookie", cookies)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setDestinationUri(Uri.fromFile(downloadFile))
        }

        // If the service is missing, nothing is enqueued, but onDownloadStart is still called.
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
        manager?.enqueue(request)

        onDownloadStart()
    }
}
