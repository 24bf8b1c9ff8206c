package app.shopconfig

import app.callbacks.AppContextHolder
import com.torlanix.R

/**
 * The shop this build is made for. The shop id comes from the integer resource `shop_id`; hosts
 * come from [config.AppConfig].
 */
object AppConfig {

    @JvmStatic
    fun getShopId(): Int = AppContextHolder.context.resources.getInteger(R.integer.shop_id)

    /** The app is a debuggable build: the debug menu offers all its entries then. */
    @JvmStatic
    fun isDebugMode(): Boolean =
        AppContextHolder.context.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE != 0

    @JvmStatic
    fun getShopKey(): String = AppContextHolder.context.getString(R.string.shop_key)

    /** The shop's web domain: the host name of the web host (e.g. `127.0.0.1`, `shop.example`). */
    @JvmStatic
    fun getShopDomain(): String = java.net.URI(config.AppConfig.getWebHost()).host ?: ""

    @JvmStatic
    fun getApiHost(): String = config.AppConfig.getApiHost()

    /** The shop id as used in web paths. */
    @JvmStatic
    fun shopId(): Int = getShopId()

    /** The shop's web host without the trailing slash, for "${webHost()}/path". */
    @JvmStatic
    fun webHost(): String = config.AppConfig.getWebHost().trimEnd('/')

    /** The app's own link scheme (`<scheme>://Action?...`): its package name. */
    @JvmStatic
    val appScheme: String
        get() = getAppPackageName()

    /** The app's short name: the last part of its package name (e.g. "torlanix"), as in its install package's file name. */
    @JvmStatic
    val appName: String
        get() = getAppPackageName().substringAfterLast('.')

    /** True when [scheme] is the app's own link scheme ([appScheme]). */
    @JvmStatic
    fun isCustomScheme(scheme: String?): Boolean = appScheme.equals(scheme, ignoreCase = true)

    /** Whether the login toolbar shows the brand logo (bool resource `login_brand_logo`). */
    @JvmStatic
    fun isBrandLogo(): Boolean = AppContextHolder.context.resources.getBoolean(R.bool.login_brand_logo)

    /** This app's own package name. */
    @JvmStatic
    fun getAppPackageName(): String = AppContextHolder.context.packageName

    /** The build's update settings (in-app update of this app). */
    @JvmStatic
    fun getSettings(): app.settings.AppSettings = app.settings.AppSettings()

    /** The package to update to when the server names none: this app's own. */
    @JvmStatic
    fun getDefaultPackageName(): String = getAppPackageName()

    /** The build is not sold through Google Play (stored by the welcome page). */
    @JvmStatic
    val nonGooglePlay: Boolean
        get() = AppContextHolder.context.getSharedPreferences("com.torlanix.welcome", android.content.Context.MODE_PRIVATE)
            .getBoolean("is_non_google_play", false) // WelcomePageRepoV2.KEY_NON_GOOGLE_PLAY

    /** Whether an update goes through the shop instead of the store, when the server can't say. */
    @JvmField
    val defaultRedirect: Lazy<Boolean> = lazy { nonGooglePlay }

    /** The shop's Firebase dynamic-link domain (string resource `dynamic_link_domain`). */
    @JvmStatic
    val dynamicLinkDomain: String
        get() = AppContextHolder.context.getString(R.string.dynamic_link_domain)

    /** The shop's web host (host and port, no scheme), for matching links on it. */
    @JvmStatic
    fun primaryHost(): String = android.net.Uri.parse(config.AppConfig.getWebHost()).authority ?: ""

    /** The shop's API host (host and port, no scheme), the other host that serves shop pages. */
    @JvmStatic
    fun secondaryHost(): String = android.net.Uri.parse(config.AppConfig.getApiHost()).authority ?: ""

    /** Web-view switches of the build (bool resource `webview_open_foreign_links_outside`). */
    @JvmStatic
    fun featureFlags(): FeatureFlags =
        FeatureFlags(AppContextHolder.context.resources.getBoolean(R.bool.webview_open_foreign_links_outside))

    /** [isEnabled]: links to other sites leave the in-app web view for an outside app. */
    class FeatureFlags(val isEnabled: Boolean) {
        /** A scanned URL may open in the wallet (bool resource `scan_url_open_enabled`). */
        val isUrlOpenEnabled: Boolean
            get() = AppContextHolder.context.resources.getBoolean(R.bool.scan_url_open_enabled)
    }

    /** Image downloads log full HTTP bodies (bool resource `http_logging_enabled`). */
    @JvmStatic
    fun isHttpLoggingEnabled(): Boolean = AppContextHolder.context.resources.getBoolean(R.bool.http_logging_enabled)

    /** The shop's page-load monitor settings, stored in preferences, defaulting to resources. */
    @JvmStatic
    fun getPreferences(): ShopPreferences = ShopPreferences(AppContextHolder.context)

    class ShopPreferences(private val context: android.content.Context) {
        private val prefs = context.getSharedPreferences("com.torlanix.shopconfig", android.content.Context.MODE_PRIVATE)

        val pageLoadThresholdMillis: Int
            get() = prefs.getInt("pageLoadThresholdMillis", context.resources.getInteger(R.integer.page_load_threshold_millis))

        val pageLoadIntervalMillis: Int
            get() = prefs.getInt("pageLoadIntervalMillis", context.resources.getInteger(R.integer.page_load_interval_millis))

        val wordingVersion: Int
            get() = prefs.getInt("wordingVersion", 1)

        val pageLoadMonitorEnabled: Boolean
            get() = prefs.getBoolean("pageLoadMonitorEnabled", context.resources.getBoolean(R.bool.page_load_monitor_enabled))
    }

    /**
     * Whether the shop has switched [type] on, as kept in the "com.torlanix.shopmodules"
     * preferences under the module's name; a module never stored counts as off.
     */
    @JvmStatic
    fun isModuleEnabled(type: shopmodule.ModuleType): Boolean =
        AppContextHolder.context.getSharedPreferences("com.torlanix.shopmodules", android.content.Context.MODE_PRIVATE)
            .getBoolean(type.name, false)

    /** The module preferences isModuleEnabled reads (module name -> on), filled from the shop's settings. */
    private fun modulePrefs() =
        AppContextHolder.context.getSharedPreferences("com.torlanix.shopmodules", android.content.Context.MODE_PRIVATE)

    /** Whether the shop has switched the side-menu module [type] on; never stored counts as off. */
    @JvmStatic
    fun isModuleEnabled(type: module.ModuleType): Boolean = modulePrefs().getBoolean(type.name, false)

    /** Whether the shop has switched [type] on (LoginSimpleFragment's form). */
    @JvmStatic
    fun hasModule(type: modules.ModuleType): Boolean = modulePrefs().getBoolean(type.name, false)

    /** The settings of module [type]; null when the module is off. */
    @JvmStatic
    fun getModuleConfig(type: module.ModuleType): module.ModuleConfig? =
        if (isModuleEnabled(type)) module.ModuleConfig(modulePrefs().getString(type.name + ".pageId", null)) else null

    /** The Facebook page opens as a plain web page (true) rather than the fan-page screen. */
    @JvmStatic
    fun useFanPageWeb(): Boolean = modulePrefs().getBoolean("FacebookPage.useWeb", false)

    /** The order of the side menu's module sections ("Category", "RetailStore", "InfoModule"). */
    @JvmStatic
    val moduleOrder = kotlinx.coroutines.flow.MutableStateFlow(listOf("Category", "RetailStore", "InfoModule"))

    /** Whether the side menu offers sharing the shop (with its badge). */
    @JvmStatic
    val showShareBadge = kotlinx.coroutines.flow.MutableStateFlow(false)

    /** The shop runs in retail (PX) store mode. */
    @JvmStatic
    val isRetailStoreEnabled: Boolean
        get() = config.AppConfig.isRetailStoreMode()

    /** The shop lists its physical stores. */
    @JvmStatic
    val isPhysicalStoreEnabled: Boolean
        get() = modulePrefs().getBoolean("PhysicalStore", false)

    /** The shop has reward points. */
    @JvmStatic
    val isRewardPointEnabled: Boolean
        get() = modulePrefs().getBoolean("RewardPoint", false)

    /** The shop has online-to-offline (O2O) features. */
    @JvmStatic
    val isO2OEnabled: Boolean
        get() = modulePrefs().getBoolean("O2O", false)

    /** The shop's sales market code (e.g. "TW"), from the language settings of the welcome flow. */
    @JvmStatic
    val regionCode: String
        get() = locale.LanguagePreferences(AppContextHolder.context).salesMarket

    /** The wording version of the shop's texts (1 unless the shop moved to version 2). */
    @JvmStatic
    val wordingVersion: Int
        get() = getPreferences().wordingVersion

    /** The side menu is the sidebar kind whose state SidebarStatus keeps. */
    @JvmStatic
    val isSidebarEnabled: Boolean
        get() = app.sidebar.SidebarStatus.isEnabled()

    /** The SKU selector opens even for a sale page with a single SKU (bool resource `always_show_sku_selector`). */
    @JvmStatic
    fun shouldShowSkuSelector(): Boolean = AppContextHolder.context.resources.getBoolean(R.bool.always_show_sku_selector)

    /** Whether the product cards' add-to-cart steps are recorded for analysis (bool resource `add_to_cart_analysis`). */
    fun isAddToCartAnalysisEnabled(): Boolean = AppContextHolder.context.resources.getBoolean(R.bool.add_to_cart_analysis)

    /** The language tag in use (e.g. "zh-TW"), as the server's language parameter. */
    @JvmStatic
    val languageId: String
        get() = locale.LanguagePreferences(AppContextHolder.context).selectedLanguageCode()
    /** A payment channel's settings: [url], the part of a link that marks the channel's payment page. */
    class ChannelInfo(val url: String, val packageName: String? = null)

    /**
     * The settings of payment channel [type], from the build's string array `payment_channels`
     * (entries `<ChannelType name>|<url>[|<pay app package>]`); null when the build names no URL for the channel.
     */
    @JvmStatic
    fun getChannelInfo(type: app.channel.ChannelType): ChannelInfo? =
        AppContextHolder.context.resources.getStringArray(R.array.payment_channels)
            .map { it.split('|', limit = 2) }
            .firstOrNull { it.size == 2 && it[0].trim() == type.name && it[1].isNotBlank() }
            ?.let { ChannelInfo(it[1].substringBefore('|').trim(), it[1].substringAfter('|', "").trim().ifEmpty { null }) }

    /** The shop has carts of its own for each store (module switch `LocationCart`; never stored counts as off). */
    @JvmStatic
    fun isLocationCartEnabled(): Boolean = modulePrefs().getBoolean("LocationCart", false)

    /** The shop's region code (e.g. "TW", "PX"), as [appsettings.RegionCompanion] codes name it. */
    @JvmStatic
    fun getRegion(): String = appsettings.MemberSessionProvider.currentRegionCode()

    /** The shop's app settings. */
    fun getAppSettings(): app.settings.AppSettings = getSettings()

    /** The VIP settings read after login, kept where the member pages read them. */
    @JvmStatic
    fun setEnableMembershipCard(enabled: Boolean) = appsettings.MemberSessionProvider.setMembershipCardEnabled(enabled)

    @JvmStatic
    fun setWalletSettingData(data: com.torlanix.data.model.brivanor.WalletSettingData?) =
        appsettings.MemberSessionProvider.setWalletSettingData(data)

    @JvmStatic
    fun setEnableStampPoint(enabled: Boolean) = appsettings.MemberSessionProvider.setStampPointEnabled(enabled)

    @JvmStatic
    fun setEnableStoredValue(enabled: Boolean) = appsettings.MemberSessionProvider.setStoredValueEnabled(enabled)

    /** The shop's reCAPTCHA key (string resource `recaptcha_site_key`, used when bool `recaptcha_enabled` is on). */
    @JvmStatic
    fun getDataProvider(): RecaptchaKey = RecaptchaKey(
        AppContextHolder.context.resources.getBoolean(R.bool.recaptcha_enabled),
        AppContextHolder.context.getString(R.string.recaptcha_site_key),
    )

    class RecaptchaKey(private val enabled: Boolean?, private val siteKey: String?) {
        fun getEnabled(): Boolean? = enabled
        fun getSiteKey(): String? = siteKey
    }

    /** The shop's web domain, as the invite link (https://<host>/V2/...) names it. */
    @JvmStatic
    fun getHost(): String = getShopDomain()

    /** Lets callers write `AppConfig.instance` (coupon.ui.WelvoNixRepo). */
    @JvmStatic
    val instance: AppConfig
        get() = this

    /** Whether the member zone shows the membership card (the VIP display settings' switch). */
    fun vipMemberSwitchOn(): Boolean = appsettings.MemberSessionProvider.isMembershipCardEnabled()

    /** The promotions' target of the member zone's CRM promotion list. */
    val promotionTargetId: Int get() = getShopId()

    /** Whether stamp points are on. */
    val stampPointEnabled: Lazy<Boolean> get() = lazyOf(appsettings.MemberSessionProvider.isStampPointEnabled())

    /** The member zone V3. */
    fun isBrivaNorV3Enabled(): Boolean = true

    /** The member's collection ids (comma-joined) that lists were last given; "" for none. */
    var memberCollectionIdText: String = ""

    fun getMemberCollectionId(): String = memberCollectionIdText

    /** Whether the member's default card code stands for the barcode (shop module prefs; unset is off). */
    @JvmStatic
    fun isDefaultCardCodeEnabled(): Boolean = modulePrefs().getBoolean("DefaultCardCode", false)

    /** Whether the member cards carry benefits (shop module prefs; unset is off). */
    @JvmStatic
    fun isMemberCardBenefitsEnabled(): Boolean = modulePrefs().getBoolean("MemberCardBenefits", false)

    /** The signed-in member's id (0 when none). */
    @JvmStatic
    fun getMemberId(): Long = app.config.AppConfig.getMemberId()

    /** The shop's name as the member sees it: the app's name. */
    @JvmStatic
    val shopName: String
        get() = AppContextHolder.context.getString(R.string.app_name)

    /** The folder under Pictures where the member photo's camera shot goes. */
    @JvmField
    val photoFolderName: Lazy<String> = lazy { getAppPackageName().substringAfterLast('.') }

    /** The shop's settings as the scanner reads them: the wallet is on when the stored wallet settings say so. */
    @JvmStatic
    fun shopConfig(): ShopConfig = ShopConfig

    object ShopConfig {
        fun settings(): ShopConfig = this
        fun wallet(): ShopConfig = this
        fun isEnabled(): Boolean = appsettings.MemberSessionProvider.walletSettingData()?.isEnabled == true
    }

    /** The wallet runs against its sandbox backend: in a debuggable build. */
    fun isSandbox(): Boolean = isDebugMode()

    /** The member card is shown in the member card manager. */
    fun memberCardEnabled(): Boolean = config.AppConfig.isMemberCardVisible

    /** The shop's wallet settings, read as `current().app().config().publishableKey()`. */
    fun current(): WalletKeys = WalletKeys

    /** The wallet's publishable key, from the string resource `wallet_publishable_key`. */
    object WalletKeys {
        fun app(): WalletKeys = this
        fun config(): WalletKeys = this
        fun publishableKey(): String = AppContextHolder.context.getString(R.string.wallet_publishable_key)
    }

    /** The logged-in member's id, as the trace list's query names it. */
    fun memberId(): Long = getMemberId()

    // --- Read by the notification screen's device info ---

    /** A server address read like a Kotlin delegate (getValue(thisRef, property)). */
    class ServerValue(private val url: () -> String) {
        fun getValue(thisRef: Any?, property: reflect.KProperty<*>?): Any = url()
    }

    /** The properties the config's delegates are read for; none is named here. */
    @JvmField
    val delegatedProperties: Array<reflect.KProperty<Any>?> = arrayOfNulls(20)

    fun getApiServer(): String = config.AppConfig.getApiHost()

    fun getWebServer(): String = config.AppConfig.getWebHost()

    fun getAppServer(): String = config.AppConfig.getApiHost()

    fun getCdnServer(): String = config.AppConfig.getCdnHost()

    fun getOfficialShopUrlHost(): String = getShopDomain()

    @JvmField
    val phpServer = ServerValue { config.AppConfig.getWebHost() }

    @JvmField
    val cmsServer = ServerValue { config.AppConfig.getApiHost() }

    @JvmField
    val ftsApiServer = ServerValue { config.AppConfig.getApiHost() }

    @JvmField
    val graphQlServer = ServerValue { config.AppConfig.getGraphQLUrl() }

    /** The dynamic-link domain. */
    @JvmField
    val fdlDomain: Lazy<String> = lazy { dynamicLinkDomain }

    /** The brand identity's left and right links; empty when the shop set none. */
    @JvmField
    val leftLink: Lazy<String> = lazy { modulePrefs().getString("BrandIdentity.leftLink", "") ?: "" }

    @JvmField
    val rightLink: Lazy<String> = lazy { modulePrefs().getString("BrandIdentity.rightLink", "") ?: "" }

    /** The adult-content censor type (0: none). */
    @JvmField
    val censorType: Lazy<Int> = lazy { modulePrefs().getInt("CensorType", 0) }

    /** A shop module's switch and display name, as the device info prints it. */
    class ModuleSetting(val type: modules.ModuleType, val enabled: Boolean, private val name: String?) {
        fun getDisplayName(): String = name ?: ""

        override fun toString(): String = enabled.toString()
    }

    @JvmStatic
    fun getModule(type: modules.ModuleType): ModuleSetting =
        ModuleSetting(type, modulePrefs().getBoolean(type.name, false), modulePrefs().getString(type.name + ".displayName", null))

    @JvmStatic
    fun isLbsEnabled(): Boolean = modulePrefs().getBoolean("LBS", false)

    @JvmStatic
    fun isBrandIdentityEnabled(): Boolean = modulePrefs().getBoolean("BrandIdentity", false)

    /** Whether this build is a PX shop (app.routing.extras picks the PX category list). */
    @JvmStatic
    fun isPxShop(): Boolean = app.config.ShopFlavor.isPxShop()

    /** The build's flavour name: "px" for a PX shop, else "shop" (app.ui chips end-test it for "px"). */
    @JvmStatic
    fun flavor(): String = if (isPxShop()) "px" else "shop"

    /** For product cards: a card's add to cart plays its cart button's animation (off in this build). */
    @JvmStatic
    fun isAddToCartAnimationEnabled(): Boolean = false

    /** For product cards: a card's add to cart always asks for the SKU in the SKU dialog (as [shouldShowSkuSelector]). */
    @JvmStatic
    fun isFeatureEnabled(): Boolean = shouldShowSkuSelector()

    /** For product cards: a card's add to cart never asks for the SKU (off in this build). */
    @JvmStatic
    fun isSecondFeatureEnabled(): Boolean = false

    /** For product cards: the site (language) sale pages are read in, as [languageId]. */
    @JvmStatic
    val siteId: String get() = languageId
}
