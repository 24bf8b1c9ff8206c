package config

import app.callbacks.AppContextHolder
import com.torlanix.R

/**
 * App-wide settings. Every backend host comes from one setting: the Java system property
 * `torlanix.host`, else the string resource `app_host`.
 */
object AppConfig {

    /** Lets callers write `AppConfig.instance.domain()` as well as `AppConfig.domain()`. */
    @JvmStatic
    val instance: AppConfig
        get() = this

    /**
     * The backend base address without a trailing slash, e.g. `http://127.0.0.1:8089`. Read on
     * every call, so a changed system property takes effect at once.
     */
    @JvmStatic
    fun domain(): String {
        val host = System.getProperty("torlanix.host")?.takeIf { it.isNotBlank() }
            ?: AppContextHolder.context?.getString(R.string.app_host)
            ?: throw IllegalStateException("No backend host: set torlanix.host or start the Application first")
        return host.trimEnd('/')
    }

    /** The shop's stamp-point switch, as the shop settings stored it. */
    @JvmStatic
    val stampPointEnabled: Boolean
        get() = appsettings.MemberSessionProvider.isStampPointEnabled()

    /** Base URL of the web API (ends with a slash, as Retrofit wants). */
    @JvmStatic
    fun getApiHost(): String = domain() + "/"

    /** Base URL of the CDN-served API. */
    @JvmStatic
    fun getCdnHost(): String = domain() + "/"

    /** Base URL of the web pages the app opens. */
    @JvmStatic
    fun getWebHost(): String = domain() + "/"

    /** The GraphQL endpoint. */
    @JvmStatic
    fun getGraphQLUrl(): String = domain() + "/graphql"

    // Start-up settings filled by the welcome page (welcomepage/*).

    /** The shop's S3 items, loaded at start-up. */
    @JvmStatic
    var awsS3Items: List<AwsS3Item> = emptyList()

    /** Where the S3 items are persisted. */
    @JvmStatic
    val awsS3Preferences: AwsS3Preferences
        get() = AwsS3Preferences(AppContextHolder.context.getSharedPreferences("com.torlanix.awss3", android.content.Context.MODE_PRIVATE))

    /** The shop's remote config is on. */
    @JvmStatic
    var remoteConfigEnabled: Boolean = false

    private val remoteSettings = RemoteSettings()

    /** The settings from the shop's remote config. */
    @JvmStatic
    fun appSettings(): RemoteSettings = remoteSettings

    /** The remote-config settings grouped by area. */
    @JvmStatic
    fun getSettingsManager(): SettingsManager = SettingsManager(remoteSettings)

    /** The shop's contract includes the member feature (stored from the welcome data). */
    @JvmStatic
    fun isMemberEnabled(): Boolean =
        app.config.ShopContractPrefs.getInstance(AppContextHolder.context).isMemberEnable

    /** The shop's member module (the member zone) is on: the spending detail's store row (ConsumeDetailClickListener). */
    @JvmStatic
    val isBrivaNorEnabled: Boolean
        get() = app.shopconfig.AppConfig.isModuleEnabled(shopmodule.ModuleType.MemberModule)

    /** A member is logged in: the login session holds a member id. */
    @JvmStatic
    fun isLoggedIn(): Boolean =
        AppContextHolder.context.getSharedPreferences(settings.AppSettings.PREFS, android.content.Context.MODE_PRIVATE)
            .getLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 0L) != 0L

    /** The build runs as a retail store app (bool resource `retail_store_mode`). */
    @JvmStatic
    fun isRetailStoreMode(): Boolean = AppContextHolder.context.resources.getBoolean(R.bool.retail_store_mode)

    /** Back on the first login screen keeps the login open (bool resource `login_can_go_back`). */
    @JvmStatic
    fun canGoBack(): Boolean = AppContextHolder.context.resources.getBoolean(R.bool.login_can_go_back)

    /** The shop uses the updated login page (bool resource `login_update`). */
    @JvmStatic
    fun isLoginUpdate(): Boolean = AppContextHolder.context.resources.getBoolean(R.bool.login_update)

    /** The side menu uses the multi-layer navigation page (bool resource `multi_layer_navigation`). */
    @JvmStatic
    fun isMultiLayerNavigationEnabled(): Boolean =
        AppContextHolder.context.resources.getBoolean(R.bool.multi_layer_navigation)

    /** The app's application id (its package name), e.g. the prefix of its callback schemes. */
    @JvmStatic
    fun getApplicationId(): String = AppContextHolder.context.packageName

    /** [getApplicationId] under the name app.brivanor.DialogClickListener uses. */
    @JvmStatic
    fun getPackageName(): String = getApplicationId()

    /** The shop's country code (e.g. "TW", "HK"), from the string resource `shop_country_code`. */
    @JvmStatic
    fun getCountryCode(): String = AppContextHolder.context.getString(R.string.shop_country_code)

    /** The build is the shop's LINE edition (bool resource `app_is_line`). */
    @JvmStatic
    val isLine: Boolean
        get() = AppContextHolder.context.resources.getBoolean(R.bool.app_is_line)

    /** The app's own ref id in the shop's web URLs (`/ref/<id>/...`): the shop id. */
    @JvmStatic
    fun refId(): String = app.shopconfig.AppConfig.getShopId().toString()

    /** The member's card is shown in the member card manager; set from the member's data, false until then. */
    @JvmStatic
    var isMemberCardVisible: Boolean = false

    /** The app's version name, as login and account requests send it. */
    @JvmStatic
    fun getVersion(): String =
        AppContextHolder.context.packageManager.getPackageInfo(AppContextHolder.context.packageName, 0).versionName ?: ""

    /** The id the country list is asked for: the shop id. */
    @JvmStatic
    fun countryId(): Int = app.shopconfig.AppConfig.getShopId()

    /** The site id: the shop id. */
    @JvmStatic
    fun getSiteId(): Int = app.shopconfig.AppConfig.getShopId()

    /** The shop's own title for the employee referral code: none set, so the pop-up uses its string. */
    @JvmStatic
    var employeeReferralCode: String? = null

    /** The name the member zone's dashboard shows for the wallet. */
    @JvmStatic
    fun getWalletName(): String = "Wallet"

    /** The shop's store id for the store stock calls: the shop's id. */
    @JvmStatic
    fun getStoreId(): Int = app.shopconfig.AppConfig.getShopId()

    /** Whether the member's default card code stands for the barcode (MemberCardViewHolder). */
    @JvmStatic
    fun useDefaultCardCode(): Boolean = app.shopconfig.AppConfig.isDefaultCardCodeEnabled()

    /** Whether the shop shows the member barcode (MemberCardViewHolder). */
    @JvmStatic
    fun isBarcodeEnabled(): Boolean = app.config.AppConfig.isBarcodeEnabled()

    /** The shop's market code, e.g. "TW" (MemberCardViewHolder). */
    @JvmStatic
    fun getRegionCode(): String = getCountryCode()

    /** Base URL of the wallet SDK's API: on the same host, under `wallet-sdk/`. */
    @JvmStatic
    fun getWalletHost(): String = domain() + "/wallet-sdk/"

    /** The shop's id ([app.shopconfig.AppConfig.getShopId]). */
    @JvmStatic
    fun getShopId(): Int = app.shopconfig.AppConfig.getShopId()

    /** The language a sale page is read in. */
    val salePageV2InfoOption: String get() = app.shopconfig.AppConfig.languageId

    /** Every add to cart goes through the SKU dialog (the shop's setting). */
    @JvmStatic
    fun isSkuDialogRequired(): Boolean = app.shopconfig.AppConfig.shouldShowSkuSelector()

    /** A page with one SKU is added directly even where the SKU dialog is asked for (no setting turns it on). */
    @JvmStatic
    fun isDirectAddEnabled(): Boolean = false
}
