package infomodule.detail.viewholder

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.recyclerview.widget.RecyclerView
import sp.ActivityUtils

/**
 * Keeps a detail's HTML content in its row: a link tapped in it opens in the app's web view
 * instead of replacing the content.
 */
class InfoModuleWebViewClient(private val holder: RecyclerView.ViewHolder) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        ActivityUtils.openUrl(holder.itemView.context, request.url.toString(), true)
        return true
    }
}
