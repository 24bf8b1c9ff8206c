package app.config

/** The app's mode switches. */
class AppConfig private constructor() {

    /** The side menu is the kind whose state SidebarStatus keeps (see app.shopconfig.AppConfig.isSidebarEnabled). */
    fun isAlternateMode(): Boolean = app.shopconfig.AppConfig.isSidebarEnabled

    companion object {
        @JvmStatic
        val instance = AppConfig()

        /** The shop this build serves. */
        @JvmStatic
        fun shopId(): Int = app.shopconfig.AppConfig.shopId()

        /** The shop's product settings as the welcome flow stored them. */
        @JvmStatic
        fun productSettings(): app.shopconfig.ProductSettings = app.shopconfig.ProductSettings(app.callbacks.AppContextHolder.context)

        /** The order of the side menu's sections ("Category", "RetailStore", "InfoModule"). */
        @JvmStatic
        val sidebarSections: List<String>
            get() = app.shopconfig.AppConfig.moduleOrder.value

        /** Whether the shop has switched the side-menu module [type] on. */
        @JvmStatic
        fun isModuleEnabled(type: module.ModuleType): Boolean = app.shopconfig.AppConfig.isModuleEnabled(type)

        /** The settings of module [type]; null when the module is off. */
        @JvmStatic
        fun getModuleInfo(type: module.ModuleType): module.ModuleConfig? = app.shopconfig.AppConfig.getModuleConfig(type)

        /** The shop lists its physical stores. */
        @JvmStatic
        fun hasPhysicalStore(): Boolean = app.shopconfig.AppConfig.isPhysicalStoreEnabled

        /** The shop's contract includes the member feature. */
        @JvmStatic
        fun isMember(): Boolean = config.AppConfig.isMemberEnabled()

        /** The shop shows members their member barcode (shop module "MemberBarCode"). */
        @JvmStatic
        fun isBarcodeEnabled(): Boolean = shopModules().getBoolean("MemberBarCode", false)

        /** The shop offers the e-invoice carrier barcode (shop module "EInvoice"). */
        @JvmStatic
        fun isEInvoiceEnabled(): Boolean = shopModules().getBoolean("EInvoice", false)

        /**
         * The shop's Facebook page opens as its web page (for the member's own Facebook login)
         * rather than the fan-page screen: the switch the classic side menu reads as useFanPageWeb.
         */
        @JvmStatic
        fun hasSocialLogin(): Boolean = app.shopconfig.AppConfig.useFanPageWeb()

        /** The shop's module switches (module name -> on), as app.shopconfig.AppConfig keeps them. */
        private fun shopModules() = app.callbacks.AppContextHolder.context
            .getSharedPreferences("com.torlanix.shopmodules", android.content.Context.MODE_PRIVATE)

        /** The logged-in member's id (the login state config.AppConfig.isLoggedIn reads); 0 when no one is logged in. */
        @JvmStatic
        fun getMemberId(): Long = app.callbacks.AppContextHolder.context
            .getSharedPreferences(settings.AppSettings.PREFS, android.content.Context.MODE_PRIVATE)
            .getLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 0L)
    
        /** The shop this build serves (as the cart's callers name it). */
        @JvmStatic
        fun getShopId(): Int = app.shopconfig.AppConfig.getShopId()

        /** The cart request's option: none set in this build. */
        @JvmStatic
        fun getCartRequestOption(): String = ""

        /** The source the cart request names: this app. */
        @JvmStatic
        fun getCartRequestSource(): String = "AndroidApp"

        /** The sales channel a coupon is taken on: this app. */
        @JvmStatic
        fun channelId(): String = "AndroidApp"
        /** The shop id the member card calls are asked for. */
        @JvmStatic
        fun getApiInstance(): Int = getShopId()

        /** The shop's code as the shop-information call takes it. */
        @JvmStatic
        fun getShopKey(): String = getShopId().toString()

        /** The PX Pay member-card and credit-card pay pages. */
        @JvmStatic
        val MEMBER_CARD_PAY_URL: Lazy<String?> = lazy { app.callbacks.AppContextHolder.context.getString(com.torlanix.R.string.pxpay_member_card_pay_url) }

        @JvmStatic
        val CREDIT_CARD_PAY_URL: Lazy<String?> = lazy { app.callbacks.AppContextHolder.context.getString(com.torlanix.R.string.pxpay_credit_card_pay_url) }

        /** The kind of LINE channel the member zone asks the login settings for (LineChannelIdLaunch). */
        @JvmStatic
        fun getLoginChannelID(): String = "Login"

        /** The member card's link prompt in the newer dialog style: no file holds a setting for it, so the legacy style shows (CmsItemClickListener). */
        @JvmStatic
        fun isNewDialogEnabled(): Boolean = false

        @JvmStatic
        fun isNewDialogAvailable(): Boolean = false

        /** The reset-password pop-up asks the birthday as year and month only (bool resource birthday_month_year_only; no server value names it). */
        @JvmStatic
        fun isBirthdayMonthYearOnly(): Boolean = app.callbacks.AppContextHolder.context.resources.getBoolean(com.torlanix.R.bool.birthday_month_year_only)
    }
}
