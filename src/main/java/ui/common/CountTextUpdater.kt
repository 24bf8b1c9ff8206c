package ui.common

import android.widget.TextView

/**
 * Puts the count's text into the view; null reads "null".
 */
class CountTextUpdater(private val target: TextView) : (Int?) -> Unit {
    override fun invoke(count: Int?) {
        target.text = count.toString()
    }
}
