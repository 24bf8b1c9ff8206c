package p5

import android.text.style.ClickableSpan
import android.view.View

/** A linked e-mail address: a tap hands [address] to [onClick]. */
class EmailClickSpan(private val onClick: (String) -> Unit, private val address: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        onClick(address)
    }
}
