package styling

import android.widget.Button
import theme.AnalyticsTracker

/** Gives the login pages' main buttons the shop's button colours. */
class ButtonStyler private constructor() {
    fun styleButton(button: Button) {
        button.background = AnalyticsTracker.getInstance().getButtonBackground(button.context)
        button.setTextColor(AnalyticsTracker.getInstance().getButtonTextColor())
    }

    companion object {
        private val styler = ButtonStyler()

        @JvmStatic
        fun getInstance(): ButtonStyler = styler
    }
}
