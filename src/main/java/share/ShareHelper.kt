package share

import android.content.Context

/** Shares [text] and [url] through the share sheet. */
class ShareHelper {
    var text: String? = null
    var url: String? = null

    fun share(context: Context) {
        ShareIntent().also { it.text = listOfNotNull(text, url).joinToString("\n") }.share(context)
    }
}
