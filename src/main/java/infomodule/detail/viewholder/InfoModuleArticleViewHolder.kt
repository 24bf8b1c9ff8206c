/*
 * Binds an ArticleDetailItem's fields to the row's texts. It loads the chosen HTML into the web
 * view with JavaScript on and with a client that sends tapped links out of the row. onResume and
 * onPause pass the screen's lifecycle on to the web view.
 */
package infomodule.detail.viewholder

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.infomodule.detail.ArticleDetailItem
import app.infomodule.detail.InfoModuleItem
import app.util.StringUtils
import app.callbacks.WebViewUtils
import com.torlanix.module.infomodule.R
import infomodule.detail.InfoModuleBaseViewHolder
import infomodule.detail.InfoModuleLifecycle

/**
 * Shows an article: title, date, subtitle and its HTML content (the localized introduction when
 * one was loaded, else the article's own) in a web view paused and resumed with the screen.
 */
class InfoModuleArticleViewHolder(itemView: View) : InfoModuleBaseViewHolder<ArticleDetailItem>(itemView), InfoModuleLifecycle {

    val title: TextView = itemView.findViewById(R.id.infomodule_detail_title_txt)
    val publishDate: TextView = itemView.findViewById(R.id.infomodule_detail_post_date_txt)
    val subtitle: TextView = itemView.findViewById(R.id.infomodule_detail_subtitle_txt)
    val contentWebView: WebView = itemView.findViewById(R.id.infomodule_detail_content_webview)

    override fun bind(data: InfoModuleItem) {
        val item = data as ArticleDetailItem
        val article = item.mArticleDetailData
        title.text = StringUtils.nullToEmpty(article.title)
        publishDate.text = itemView.context.getString(R.string.infomodule_update_date) + StringUtils.nullToEmpty(article.publishedDate)
        subtitle.text = StringUtils.nullToEmpty(article.subtitle)
        contentWebView.settings.javaScriptEnabled = true
        // The HTML is loaded inline with no base URL. articleTitle wins when it is non-null, then
        // the introduction, and with both null the page is empty.
        contentWebView.loadDataWithBaseURL(null, item.articleTitle ?: article.introduction ?: "", "text/html", "UTF-8", null)
        // A new client is made on every bind, tied to this holder, so link taps use the row's
        // current context.
        contentWebView.webViewClient = InfoModuleWebViewClient(this)
        WebViewUtils.applyDefaults(contentWebView)
    }

    /**
     * The screen calls these; they forward to the web view so that its processing pauses and
     * resumes with the screen.
     */
    override fun onResume() {
        contentWebView.onResume()
    }

    override fun onPause() {
        contentWebView.onPause()
    }
}
