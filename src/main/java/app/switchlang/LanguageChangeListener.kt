/*
 * Reacts to a choice in the language-switch radio group by reading the chosen button's tag as a
 * language key. If that key differs from the saved one, it saves it, reapplies the locale and logs
 * an analytics event. It then flags a singleton for refresh and refreshes tracking.
 */
package app.switchlang

import android.widget.RadioButton
import android.widget.RadioGroup
import analytics.AnalyticsTracker
import app.config.AppConfig
import locale.LocaleMapProvider
import login.LoginLocaleHelper
import locale.LanguagePreferences
import app.resources.StringResources
import app.sidebar.ButtonLambdas
import app.sidebar.CartItem
import app.tracking.TrackingManager
import com.torlanix.switchlang.SwitchLangFragment

class LanguageChangeListener(
    val fragment: SwitchLangFragment
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // A checkedId of -1 means the group was cleared, so nothing happens.
        if (checkedId > -1) {
            val preferences = LanguagePreferences(fragment.requireContext())
            // Each button's tag must be a String key, or the cast throws.
            val selectedLangKey = (group.findViewById<RadioButton>(checkedId).tag as String)

            // Picking the language that is already saved skips all side effects.
            if (selectedLangKey != preferences.getLanguage()) {
                preferences.setLanguage(selectedLangKey)
                LoginLocaleHelper.applyLocale(fragment.requireContext())
                // The event uses the same string resource twice, with the new key and the locale
                // name read back from preferences.
                AnalyticsTracker.Holder.getInstance().trackEvent(
                    fragment.getString(StringResources.fa_view_type_switch_language),
                    selectedLangKey,
                    LocaleMapProvider.getLocaleName(preferences),
                    fragment.getString(StringResources.fa_view_type_switch_language),
                    null,
                    null
                )
                (if (AppConfig.instance.isAlternateMode()) ButtonLambdas.instance else CartItem.instance).setNeedsRefresh(true)
                TrackingManager.refresh(fragment.context)
            }
        }
    }

}
