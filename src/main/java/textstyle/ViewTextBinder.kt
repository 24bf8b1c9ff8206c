package textstyle

import android.graphics.Typeface
import android.widget.TextView

/** Gives an action bar title its text style: bold. */
object ViewTextBinder {
    @JvmStatic
    fun bind(view: TextView) {
        view.setTypeface(view.typeface, Typeface.BOLD)
    }
}
