package app.settings

import app.callbacks.AppContextHolder
import com.torlanix.R

/**
 * The build's update settings. [inAppUpdate]: an update of this app itself goes through Google
 * Play's in-app update instead of opening its store page (bool resource `in_app_update`).
 */
class AppSettings {
    val inAppUpdate: Boolean
        get() = AppContextHolder.context.resources.getBoolean(R.bool.in_app_update)

    /** The product page offers the store-stock query (bool resource `store_stock_query_enabled`). */
    val isStoreStockQueryEnabled: Boolean
        get() = AppContextHolder.context.resources.getBoolean(R.bool.store_stock_query_enabled)

    /** The product page asks for its third-party info (staff-board works, smart tags) (bool resource `sale_page_third_party_info`). */
    val flag: Boolean
        get() = AppContextHolder.context.resources.getBoolean(R.bool.sale_page_third_party_info)

    /** A member is logged in. */
    fun isMemberLogin(): Boolean = config.AppConfig.isLoggedIn()

    /** The phone checks ask reCAPTCHA for a token (bool resource `recaptcha_enabled`). */
    val isRecaptchaEnabled: Boolean
        get() = AppContextHolder.context.resources.getBoolean(R.bool.recaptcha_enabled)

    companion object {
        /** The login module (BrivaNorLoginClickHandler). */
        @JvmStatic
        fun loginModuleProvider(): y3.LoginModuleProvider = settings.AppSettings.getLoginModuleProvider()

        /** The settings (app.productcard.ViewClickListener). */
        @JvmStatic
        fun getInstance(): AppSettings = AppSettings()
    }

    /** The cart's reads to do again (app.productcard.ViewClickListener). */
    fun refreshManager(): app.cart.CartRefresh = app.cart.CartRefresh

    /** The wallet's settings (MembershipCardObserver). */
    val wallet: WalletSettings get() = WalletSettings()

    /** The wallet works for this build's shop. */
    class WalletSettings {
        val shopId: Int get() = app.shopconfig.AppConfig.getShopId()
    }
}
