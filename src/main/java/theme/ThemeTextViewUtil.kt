package theme

import android.widget.TextView

/** Gives a promotion's tag the shop's theme colour (cms.views.CmsPromotionPagerAdapter). */
class ThemeTextViewUtil private constructor() {
    fun applyTagTheme(view: TextView) = ThemeColorHelper.instance().applyThemeColor(view)

    companion object {
        private val util = ThemeTextViewUtil()

        @JvmStatic
        fun getInstance(): ThemeTextViewUtil = util
    }
}
