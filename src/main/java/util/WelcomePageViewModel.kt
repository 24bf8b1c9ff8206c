package util

import android.widget.TextView
import app.callbacks.StringRes

/** Shows the sold-out state on an add-to-cart button. */
object WelcomePageViewModel {
    /** Grey "sold out" text on [button]. */
    @JvmStatic
    fun showSoldOut(button: TextView) {
        button.setText(StringRes.btn_label_soldout)
        button.setTextColor(SOLD_OUT_TEXT)
    }

    /** A card's sold-out label: one line, so its text can size itself to the cover. */
    @JvmStatic
    fun setupTextView(textView: TextView) {
        textView.maxLines = 1
    }

    private const val SOLD_OUT_TEXT = -0x666667
}
