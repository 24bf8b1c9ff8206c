package p5

import android.text.style.ClickableSpan
import android.view.View

/** A linked web address: a tap hands [url] to [onClick]. */
class UrlClickSpan(private val onClick: (String) -> Unit, private val url: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        onClick(url)
    }
}
