/*
 * Renders the video section of an info-module detail page: title, update date, subtitle, a
 * thumbnail that opens the video on tap, and an HTML description in a WebView. bind derives the
 * video id and thumbnail URL from the clip link through LinkParser. It switches to a reduced
 * layout when accessibility is enabled. onResume and onPause forward to the WebView, so the owner
 * must call them to keep the WebView in step with its host.
 */
package infomodule.detail.viewholder

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import accessibility.AccessibilityUtils
import app.helper.LinkParser
import app.infomodule.detail.VideoDetailItem
import app.infomodule.detail.InfoModuleItem
import app.util.ImageLoader
import app.util.StringUtils
import app.util.ViewClicks
import app.callbacks.WebViewUtils
import com.torlanix.module.infomodule.R
import com.torlanix.module.infomodule.ui.detail.InfoModuleDetailAdapter
import com.torlanix.product.secondscreen.ui.YoutubeThumbnailImageView
import infomodule.detail.InfoModuleBaseViewHolder
import infomodule.detail.InfoModuleLifecycle

class InfoModuleVideoViewHolder(itemView: View,
                                val mListener: InfoModuleDetailAdapter.Listener) : InfoModuleBaseViewHolder<VideoDetailItem>(itemView), InfoModuleLifecycle {

    val title: TextView = itemView.findViewById(R.id.infomodule_detail_title_txt)
    val publishDate: TextView = itemView.findViewById(R.id.infomodule_detail_post_date_txt)
    val contentWebView: WebView = itemView.findViewById(R.id.infomodule_detail_content_webview)
    val youtubeThumbnail: YoutubeThumbnailImageView = itemView.findViewById(R.id.infomodule_detail_youtube_thumbnail)
    val youtubeIcon: ImageView = itemView.findViewById(R.id.infomodule_detail_youtube_icon)
    val youtubeGroup: Group = itemView.findViewById(R.id.infomodule_detail_youtube_group)
    val subtitle: TextView = itemView.findViewById(R.id.infomodule_detail_subtitle_txt)

    override fun bind(data: InfoModuleItem) {
        val item = data as VideoDetailItem
        val article = item.mVideoDetailData

        title.text = StringUtils.nullToEmpty(article.title)
        // The label string is joined directly to the date, with no separator added here.
        publishDate.text = itemView.context.getString(R.string.infomodule_update_date) + StringUtils.nullToEmpty(article.publishedDate)
        subtitle.text = StringUtils.nullToEmpty(article.subtitle)
        // A null clip link is passed as an empty string, so LinkParser always receives a non-null
        // value.
        val linkParser = LinkParser(article.clipLink ?: "")
        // With accessibility on, the play icon is hidden and the group gets no click listener, so
        // the video cannot be opened from this row. Thumbnail visibility is not touched in this
        // branch.
        if (AccessibilityUtils.isAccessibilityEnabled()) {
            youtubeIcon.visibility = View.GONE
            ViewClicks.setClickListener(youtubeGroup, null)
        } else {
            youtubeIcon.visibility = View.VISIBLE
            // With a video id, the thumbnail is shown and a tap on the group opens that id.
            // Without one, there is nothing to open, so both the icon and the thumbnail are
            // hidden.
            linkParser.getVideoId()?.let { videoId ->
                youtubeThumbnail.visibility = View.VISIBLE
                ViewClicks.setClickListener(youtubeGroup, VideoClickListener(this, videoId))
            } ?: kotlin.run {
                youtubeIcon.visibility = View.GONE
                youtubeThumbnail.visibility = View.GONE
            }
        }

        // The thumbnail image is loaded whenever a URL is derived, even if the view was hidden
        // above.
        linkParser.getThumbnailUrl()?.let {
            ImageLoader.getInstance(itemView.context)
                .showImage(youtubeThumbnail, it)
        }

        // videoLabel takes priority, the article introduction is the fallback, and an empty string
        // is the last resort.
        var videoContent = item.videoLabel ?: article.introduction
        if (videoContent == null) {
            videoContent = ""
        }

        // The WebView is hidden only when accessibility is on and the content is blank. Otherwise
        // it is shown, even with empty content.
        if (AccessibilityUtils.isAccessibilityEnabled() && videoContent.isBlank()) {
            contentWebView.visibility = View.GONE
        } else {
            contentWebView.visibility = View.VISIBLE
            contentWebView.settings.builtInZoomControls = false
            contentWebView.settings.setSupportZoom(false)
            contentWebView.settings.javaScriptEnabled = true
            contentWebView.loadDataWithBaseURL(null, videoContent, "text/html", "UTF-8", null)
            contentWebView.webViewClient = InfoModuleWebViewClient(this)
            WebViewUtils.applyDefaults(contentWebView)
        }
    }

    override fun onResume() {
        contentWebView.onResume()
    }

    override fun onPause() {
        contentWebView.onPause()
    }
}
