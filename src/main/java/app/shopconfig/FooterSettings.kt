/*
 * Keeps the shopping cart web view settings in one preferences file, each property bound to its
 * own key through PreferenceProperty. The delegates take prefs as an argument, so the file is
 * opened when the object is built. The defaults of customWebViewLink and cookieDomain are also
 * computed then, from the current shop, language, environment and region.
 */
package app.shopconfig

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.internal.StabilityInferred
import appsettings.MemberSessionProvider
import locale.LanguagePreferences
import app.preference.PreferenceProperty

@StabilityInferred(parameters = 0)
class FooterSettings(private val appContext: Context) {
    private var prefsLazy = lazy { appContext.getSharedPreferences("com.torlanix.shoppingcart.webview", Context.MODE_PRIVATE) }

    internal val prefs: SharedPreferences
        get() = prefsLazy.value

    var sentPurchaseEventTransactionId: String by PreferenceProperty(prefs, "com.torlanix.shoppingcart.webview.sentPurchaseEvent", "")

    var isShoppingCartWebViewEnable: Boolean by PreferenceProperty(prefs, "com.torlanix.shoppingcart.webview.isEnable", false)

    var isEnabledCartP1Guest by PreferenceProperty(prefs, "com.torlanix.shoppingcart.webview.isEnabledCartP1Guest", false)

    /**
     * Default example: when the environment contains "qa", "&ls=r" is appended after the lang
     * parameter; otherwise the link ends at lang.
     */
    var customWebViewLink: String by PreferenceProperty(
        prefs,
        "com.torlanix.shoppingcart.webview.link",
        "https://${
            AppConfig.getShopDomain()
        }/V2/ShoppingCart/Index?shopId=${AppConfig.getShopId()}&lang=${LanguagePreferences(appContext).getLanguage()}${
            if (MemberSessionProvider.environment.contains("qa")) {
                "&ls=r"
            } else {
                ""
            }
        }"
    )

    var cookieDomain: String by PreferenceProperty(
        prefs,
        "com.torlanix.shoppingcart.webview.cookie_domain",
        if (MemberSessionProvider.environment.contains("qa")) {
            ".dev.shop.example"
        } else {
            // Only the Hk and My results get their own domain; any other result uses the else
            // branch.
            when (StockListState.from(MemberSessionProvider.currentRegionCode())) {
                StockListState.Hk -> ".hk.shop.example"
                StockListState.My -> ".my.shop.example"
                else -> ".shop.example"
            }
        }
    )
}
