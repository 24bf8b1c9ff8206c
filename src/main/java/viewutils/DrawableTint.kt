package viewutils

import android.content.res.ColorStateList
import android.widget.TextView

/** Text colours by state. */
object DrawableTint {
    /** [view] shows [selected] while selected, else [normal]. */
    @JvmStatic
    fun applyTextColors(view: TextView?, selected: Int, normal: Int) {
        view?.setTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()), intArrayOf(selected, normal)))
    }
}
