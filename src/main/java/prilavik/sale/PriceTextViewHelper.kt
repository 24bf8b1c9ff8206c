package prilavik.sale

import android.os.Build
import android.widget.TextView

/** The price lines of the cart's buy-extra card (PrilaVikSalePageCard). */
object PriceTextViewHelper {
    /** Sets [textView]'s line height to [px] pixels (from Android 9; older ones keep theirs). */
    @JvmStatic
    fun setLineHeight(textView: TextView, px: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) textView.lineHeight = px
    }

    /** Shows [text] on [textView]; no price shows nothing. */
    @JvmStatic
    fun setPriceText(textView: TextView, text: String?) {
        textView.text = text.orEmpty()
    }
}
