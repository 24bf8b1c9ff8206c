/*
 * Declares the JSON models that the welcome page's start-up calls decode, keyed by Gson
 * @SerializedName in the server's capitalised names. Every constructor parameter has a default, so
 * Kotlin also emits a no-argument constructor, and a key the response omits keeps false, zero, an
 * empty value or null. Nullable Boolean? and list fields keep "not sent" apart from a real false
 * or an empty list; plain flags cannot. Nested settings classes are reached only through their
 * outer model, so the two Settings classes do not clash.
 */
package welcomepage

import com.google.gson.annotations.SerializedName

/** The shop's remote config: whether it is on and its settings. */
data class RemoteConfig(
    @SerializedName("Enabled") val enabled: Boolean = false,
    @SerializedName("Config") val config: Settings? = null
) {
    /**
     * Flags and limits of the remote config. A missing key keeps false, 0 or 0L, an empty string
     * or an empty list, and only imageUrl and pageUrl can be null.
     */
    data class Settings(
        @SerializedName("ShowBanner") val showBanner: Boolean = false,
        @SerializedName("ShowPromotion") val showPromotion: Boolean = false,
        @SerializedName("ShowSplash") val showSplash: Boolean = false,
        @SerializedName("ShowTerms") val showTerms: Boolean = false,
        @SerializedName("ShowPrivacy") val showPrivacy: Boolean = false,
        @SerializedName("ShowHelp") val showHelp: Boolean = false,
        @SerializedName("PageItems") val pageItems: Int = 0,
        @SerializedName("ShowAd") val showAd: Boolean = false,
        @SerializedName("WelcomeText") val welcomeText: String = "",
        @SerializedName("EnabledKeys") val enabledKeys: List<String> = emptyList(),
        @SerializedName("FeatureA") val featureA: Boolean = false,
        @SerializedName("FeatureB") val featureB: Boolean = false,
        @SerializedName("Tabs") val tabs: List<String> = emptyList(),
        @SerializedName("FeatureC") val featureC: Boolean = false,
        @SerializedName("FeatureD") val featureD: Boolean = false,
        @SerializedName("ShowRegister") val showRegister: Boolean = false,
        @SerializedName("Title") val title: String = "",
        @SerializedName("ShowLogin") val showLogin: Boolean = false,
        @SerializedName("ShowGuest") val showGuest: Boolean = false,
        @SerializedName("ImageUrl") val imageUrl: String? = null,
        @SerializedName("PageUrl") val pageUrl: String? = null,
        @SerializedName("SortOrder") val sortOrder: Int = 0,
        @SerializedName("ShowCart") val showCart: Boolean = false,
        @SerializedName("ShowWishlist") val showWishlist: Boolean = false,
        @SerializedName("MaxCount") val maxCount: Int = 0,
        @SerializedName("MinCount") val minCount: Int = 0,
        @SerializedName("IsEnabled") val isEnabled: Boolean = false,
        @SerializedName("RetryCount") val retryCount: Int = 0,
        @SerializedName("Timeout") val timeout: Long = 0L
    )
}

/** The shop's languages and currencies. */
data class AvailableLanguage(
    @SerializedName("AvailableData") val availableData: AvailableData? = null
) {
    /**
     * Every field is nullable with a null default, so an omitted setting reads null and stays
     * distinct from one sent as false or as an empty list. Each reader must handle null.
     */
    data class AvailableData(
        @SerializedName("SalesMarketSettings") val salesMarketSettings: SalesMarketSettings? = null,
        @SerializedName("AvailableLanguages") val availableLanguages: List<String>? = null,
        @SerializedName("DefaultLanguage") val defaultLanguage: String? = null,
        @SerializedName("PreferredLanguages") val preferredLanguages: List<String>? = null,
        @SerializedName("IsEnableLanguage") val isEnableLanguage: Boolean? = null,
        @SerializedName("IsEnableAutoDetectLanguage") val isEnableAutoDetectLanguage: Boolean? = null,
        @SerializedName("IsSwitchCurrencyEnable") val isSwitchCurrencyEnable: Boolean? = null,
        @SerializedName("AvailableCurrencies") val availableCurrencies: List<String>? = null,
        @SerializedName("IsEnableAutoDetectCurrency") val isEnableAutoDetectCurrency: Boolean? = null,
        @SerializedName("PreferredCurrency") val preferredCurrency: String? = null
    )

    /**
     * Market and sales currency, both null when not sent; nothing here supplies a fallback
     * currency.
     */
    data class SalesMarketSettings(
        @SerializedName("SalesMarket") val salesMarket: String? = null,
        @SerializedName("SalesCurrency") val salesCurrency: String? = null
    )
}

/** Whether this build is distributed outside Google Play. */
data class NonGooglePlayInfo(
    @SerializedName("IsNonGooglePlay") val isNonGooglePlay: Boolean = false
)

/** The shop settings the welcome page applies: CMS theme, contract and static settings. */
data class WelcomeData(
    @SerializedName("MemberCardLevelDataList") val memberCardLevelDataList: List<MemberCardLevelData>? = null,
    @SerializedName("CmsState") val cmsState: CmsState? = null,
    @SerializedName("ShopContract") val shopContract: ShopContract? = null,
    @SerializedName("ShopContractSetting") val shopContractSetting: ShopContractSetting? = null,
    @SerializedName("ShopStaticSetting") val shopStaticSetting: ShopStaticSetting? = null,
    @SerializedName("PromoteCodeSetting") val promoteCodeSetting: PromoteCodeSetting? = null,
    @SerializedName("ReferrerInfo") val referrerInfo: ReferrerInfo? = null,
    @SerializedName("DisplayStoreListSetting") val displayStoreListSetting: DisplayStoreListSetting? = null,
    @SerializedName("MemberCardThemeData") val memberCardThemeData: Map<String, Any?>? = null
) {
    /** The theme of one member card level. */
    data class MemberCardLevelData(
        @SerializedName("MemberCardLevel") val memberCardLevel: Int? = null,
        @SerializedName("ThemeData") val themeData: ThemeData? = null,
        @SerializedName("Styles") val styles: Map<String, Any?>? = null
    )

    /**
     * Theme parts are kept as untyped maps. Gson turns nested objects into maps, arrays into lists
     * and every number into Double, so 3 arrives as 3.0 and readers cast and convert values
     * themselves.
     */
    data class ThemeData(
        @SerializedName("ThemeColorInfo") val themeColorInfo: Map<String, Any?>? = null,
        @SerializedName("GlobalStyleData") val globalStyleData: Map<String, Any?>? = null
    )

    /**
     * Holds the same two theme maps as ThemeData under the same keys, plus the CMS switch, which
     * reads null, not false, when absent.
     */
    data class CmsState(
        @SerializedName("ThemeColorInfo") val themeColorInfo: Map<String, Any?>? = null,
        @SerializedName("GlobalStyleData") val globalStyleData: Map<String, Any?>? = null,
        @SerializedName("Enable") val enable: Boolean? = null
    )

    /**
     * Both contract switches read false when their key is missing, the same as when the server
     * sends false.
     */
    data class ShopContract(
        @SerializedName("IsEnabled") val isEnabled: Boolean = false,
        @SerializedName("IsMemberEnabled") val isMemberEnabled: Boolean = false
    )

    /**
     * Holds only the CRM switch; a missing IsCrmEnable reads as false.
     */
    data class ShopContractSetting(@SerializedName("IsCrmEnable") val isCrmEnable: Boolean = false)

    /**
     * The SSO flag defaults to false, while the third-party-based auth flag is nullable, so only
     * the latter shows that it was never sent.
     */
    data class ShopStaticSetting(
        @SerializedName("IsThirdPartyAppSSOEnabled") val isThirdPartyAppSSOEnabled: Boolean = false,
        @SerializedName("IsThirdPartyBasedAuthEnabled") val isThirdPartyBasedAuthEnabled: Boolean? = null
    )

    /**
     * Shares the JSON key Enabled with DisplayStoreListSetting; only its place in WelcomeData
     * tells the two apart.
     */
    data class PromoteCodeSetting(@SerializedName("Enabled") val enabled: Boolean = false)

    /**
     * Null when the server sends no referrer; no empty string is put in its place.
     */
    data class ReferrerInfo(@SerializedName("Referrer") val referrer: String? = null)

    /**
     * False unless the server sends Enabled as true.
     */
    data class DisplayStoreListSetting(@SerializedName("Enabled") val enabled: Boolean = false)
}

/** The member's CRM tier. */
data class CrmMemberTier(val Data: TierData = TierData()) {
    data class TierData(val MemberCardLevel: Int? = null)
}

/** The rate of one currency against the shop's sales currency. */
data class CurrencyRate(
    @SerializedName("Currency") val currency: String = "",
    @SerializedName("Rate") val rate: Double = 0.0
)

/** The shop's product recommendation settings. */
data class ProductRecommendationConfig(
    @SerializedName("IsEnabled") val isEnabled: Boolean = false,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("MaxCount") val maxCount: Int = 0,
    @SerializedName("Positions") val positions: List<String> = emptyList()
)

/**
 * The shop's module switches and their settings: [modules] maps each preference that
 * app.shopconfig.AppConfig reads from "com.torlanix.shopmodules" (a module's name, or
 * "<module>.<setting>") to its value; [onlineCrmCode] is the shop's online customer-service code,
 * [isMgoEnabled] the invite-code (MGO) switch, and the rest the product settings of
 * app.shopconfig.ProductSettings and SkuConfig.
 */
data class ShopModuleSettings(
    @SerializedName("Modules") val modules: Map<String, Any?> = emptyMap(),
    @SerializedName("OnlineCRMCode") val onlineCrmCode: String? = null,
    @SerializedName("IsMGOEnabled") val isMgoEnabled: Boolean = false,
    @SerializedName("IsEnableBackInStockAlert") val isEnableBackInStockAlert: Boolean = false,
    @SerializedName("IsCateringReservationEnabled") val isCateringReservationEnabled: Boolean = false,
    @SerializedName("IsEnablePartNumberSearch") val isEnablePartNumberSearch: Boolean = false,
    @SerializedName("IsEnableAddMultipleQuantities") val isEnableAddMultipleQuantities: Boolean = false
)
