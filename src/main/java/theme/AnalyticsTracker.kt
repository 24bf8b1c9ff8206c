package theme

import android.graphics.Color
import com.torlanix.cms.CmsContext

/**
 * Colours of buttons that follow the shop's main theme colour (the CMS setting "themeColor").
 */
class AnalyticsTracker private constructor() {

    /** The shop's main theme colour when it sets a valid one, else [defaultColor]. */
    fun resolveColor(defaultColor: Int): Int {
        val code = CmsContext.getInstance().getSetting("themeColor") as? String
        if (!code.isNullOrBlank()) {
            try {
                return Color.parseColor(code.trim())
            } catch (e: IllegalArgumentException) {
                // Not a colour: the default below.
            }
        }
        return defaultColor
    }

    /** The colour of a product's price: the shop's theme colour, else [defaultColor]. */
    fun getSalePagePriceDetailColor(defaultColor: Int): Int = resolveColor(defaultColor)

    companion object {
        private val tracker = AnalyticsTracker()

        @JvmStatic
        fun getInstance(): AnalyticsTracker = tracker
    }

    /** A login button's text colour: white on the theme colour. */
    fun getButtonTextColor(): Int = Color.WHITE

    /** A login button's background: the theme colour (the app's green when the shop sets none). */
    fun getButtonBackground(context: android.content.Context): android.graphics.drawable.Drawable =
        android.graphics.drawable.ColorDrawable(resolveColor(androidx.core.content.ContextCompat.getColor(context, com.torlanix.R.color.login_btn_enable)))

    /** The primary (next step) button's text colour and background (button.style.PrimaryButtonStyle): the login button's. */
    fun getPrimaryBtnTextColor(): Int = getButtonTextColor()

    fun getPrimaryBtnStyle(context: android.content.Context): android.graphics.drawable.Drawable = getButtonBackground(context)

    /** The theme colour, [defaultColor] when the shop sets none. */
    fun getThemeColor(defaultColor: Int): Int = resolveColor(defaultColor)

    /** Gives [button] the theme colour's background and text colour. */
    fun styleButton(button: android.widget.Button) {
        button.background = getButtonBackground(button.context)
        button.setTextColor(getButtonTextColor())
    }

    /** Gives a button back the shop's themed look (PrivacyCheckClickListener). */
    fun applyButtonTheme(view: android.widget.TextView) {
        view.background = getButtonBackground(view.context)
        view.setTextColor(getButtonTextColor())
    }

    /** The theme colour under [check], else the colour resource [defaultColorRes] (SalePageTabsBinder's form). */
    fun colorOrDefault(check: ColorCheck, defaultColorRes: Int): Int =
        resolveColor(app.callbacks.AppContextHolder.context.getColor(defaultColorRes))
}
