/*
 * Drives the login activity's toolbar: it sets or clears the logo and the navigation icon, and
 * turns on custom action bar views. Close and back icons are drawn as theme-tinted state list
 * drawables built from icon resources.
 */
package login.bridge

import com.torlanix.module.login.LoginMainActivity
import ea.ColorRes
import ea.StringResources
import theme.IconDrawableFactory
import theme.ThemeColorHelper
import theme.ThemeSettings
import pd.ToolbarController

internal class ToolbarControllerImpl(private val activity: LoginMainActivity) : ToolbarController {
    override fun showLogo() {
        // loginType is used directly as the drawable resource id.
        activity.toolbar?.logo = activity.resources.getDrawable(activity.loginType)
    }
    override fun clearLogo() {
        activity.toolbar?.logo = null
    }
    override fun showCloseIcon() {
        setNavigationIconFromRes(StringResources.icon_common_close)
    }
    override fun showBackIcon() {
        setNavigationIconFromRes(StringResources.icon_common_back)
    }
    override fun clearNavigationIcon() {
        activity.toolbar?.navigationIcon = null
    }
    override fun enableCustomToolbar() {
        activity.supportActionBar!!.setDisplayShowCustomEnabled(true)
    }

    fun setNavigationIconFromRes(iconRes: Int) {
        // The tint comes from ThemeColorHelper, given the sub theme color setting and the default
        // sub theme color resource.
        val drawable = IconDrawableFactory.createStateListDrawable(
            activity,
            iconRes,
            null,
            null,
            0,
            ThemeColorHelper.instance().getColor(ThemeSettings.getSubThemeColor(), ColorRes.default_sub_theme_color),
            0,
            186,
        )
        // Unlike the clear methods, this throws if the toolbar is null.
        activity.toolbar!!.navigationIcon = drawable
    }
}
