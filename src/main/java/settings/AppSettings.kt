package settings

import android.content.Context
import app.callbacks.AppContextHolder

/**
 * App-wide settings objects; [getLoginManager] gives the login session.
 */
class AppSettings private constructor() {

    private val loginManager = LoginManager()

    fun getLoginManager(): LoginManager = loginManager

    /** The web view screen's class name ("com.torlanix.web..."). */
    fun getWebViewClassName(): String = com.torlanix.web.WebViewWithControlsFragment::class.java.name

    /**
     * The stored login session ("com.torlanix.login.session" preferences).
     */
    class LoginManager {
        private val prefs
            get() = AppContextHolder.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

        /** Drops any stored session before a required login, so the login starts clean. */
        fun prepareLogin() {
            clear()
        }

        /** Removes the whole login session. */
        fun clear() {
            prefs.edit().clear().apply()
        }

        /** Logs the member out: the session goes. */
        fun logout() {
            clear()
        }
    }

    companion object {
        const val PREFS = "com.torlanix.login.session"

        private val settings = AppSettings()

        @JvmStatic
        fun getInstance(): AppSettings = settings

        @JvmStatic
        fun current(): AppSettings = settings

        /** The login module (found like the other modules; BrivaNorFragmentAction). */
        @JvmStatic
        fun getLoginModuleProvider(): y3.LoginModuleProvider =
            java.util.ServiceLoader.load(app.module.ModuleService::class.java, AppSettings::class.java.classLoader)
                .filterIsInstance<y3.LoginModuleProvider>().first()
    }

    private val cartStorage = CartStorage()

    /** Where the last cart answer is kept. */
    fun getCartStorage(): CartStorage = cartStorage

    /** Keeps the cart's last raw answer ("com.torlanix.cart" preferences). */
    class CartStorage {
        fun saveCartJson(json: String) {
            AppContextHolder.context.getSharedPreferences("com.torlanix.cart", Context.MODE_PRIVATE).edit().putString("cartJson", json).apply()
        }
    }

    /** The quick-checkout popup (the shop's quick-checkout page) for [serviceType]. */
    fun createPopup(serviceType: service.ServiceType): androidx.fragment.app.DialogFragment = garvinor.QuickCheckoutOrderInfoPopup()

    /** The member's account: its login session (the member zone's logout). */
    fun account(): LoginManager = loginManager

    /** The list the promotion list page shows (PromotionListFragment.childFragmentName). */
    fun getPromotionChildFragmentName(): String =
        com.torlanix.module.promotion.ui.list.PromotionDiscountDataFragment::class.java.name
}
