package html

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * Turns the HTML of a CMS text module into styled text with its links as URL spans.
 */
class HtmlParser {

    fun parse(html: String?): Spanned =
        HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
}
