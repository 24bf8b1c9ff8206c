package welcomepage

import android.content.Context
import android.content.SharedPreferences
import api.coroutines.WelcomeApi
import app.retail.RetailStoreChannel
import app.prefs.PreferencesWrapper
import app.shopconfig.AppConfig
import app.shopconfig.ProductSettings
import app.shopconfig.SkuConfig
import com.torlanix.data.model.censor.CensorInfo
import config.AwsS3Item
import dm.ApiResult
import invitecode.InviteCodeSharedPrefs
import locale.LanguagePreferences
import locale.LocaleConfig

/**
 * The data the welcome page loads while the app starts, from the shop's web API. A failed call
 * throws; a response without data gives an empty value.
 */
class WelcomePageRepoV2(context: Context) {

    val context: Context = context.applicationContext

    /** The welcome page's own preferences ("com.torlanix.welcome"). */
    val store: SharedPreferences = this.context.getSharedPreferences("com.torlanix.welcome", Context.MODE_PRIVATE)

    val settingsHolder = SettingsHolder(this.context)

    private val service get() = WelcomeApi.service
    private val shopId get() = AppConfig.getShopId()

    suspend fun loadAwsS3Items(): List<AwsS3Item> = ApiResult.from(service.getAwsS3Items(shopId)).data ?: emptyList()

    suspend fun loadAwsS3Files(): List<AwsS3Item> = ApiResult.from(service.getAwsS3Files(shopId)).data ?: emptyList()

    suspend fun getRemoteConfig(): RemoteConfig = ApiResult.from(service.getRemoteConfig(shopId)).data ?: RemoteConfig()

    suspend fun fetchAvailableLanguage(): AvailableLanguage =
        ApiResult.from(service.getAvailableLanguage(shopId)).data ?: AvailableLanguage()

    suspend fun fetchNonGooglePlay(): NonGooglePlayInfo? =
        ApiResult.from(service.getNonGooglePlayInfo(shopId, context.packageName)).data

    /** Keeps the non-Google-Play flag; null stores false. */
    fun updateNonGooglePlayInfoPrefs(info: NonGooglePlayInfo?) {
        store.edit().putBoolean(KEY_NON_GOOGLE_PLAY, info?.isNonGooglePlay == true).apply()
    }

    suspend fun fetchCensorInfo(): CensorInfo = ApiResult.from(service.getCensorInfo(shopId)).data ?: CensorInfo()

    suspend fun fetchWelcomeData(): WelcomeData = ApiResult.from(service.getWelcomeData(shopId)).data ?: WelcomeData()

    /** The tier of the signed-in member (member id 0 for a guest). */
    suspend fun fetchCrmMemberTier(): CrmMemberTier =
        ApiResult.from(service.getCrmMemberTier(shopId, WelcomePageUseCase(context).currentMemberId()))

    suspend fun fetchShopModules(): ShopModuleSettings =
        ApiResult.from(service.getShopModules(shopId)).data ?: ShopModuleSettings()

    /**
     * Keeps the shop's module settings where their readers read them: the module preferences hold
     * exactly what the server sent (a module it no longer names is off), the customer-service code,
     * the invite-code switch and the product settings their own preferences.
     */
    fun storeShopModules(settings: ShopModuleSettings) {
        val modules = context.getSharedPreferences("com.torlanix.shopmodules", Context.MODE_PRIVATE).edit().clear()
        settings.modules.forEach { (key, value) ->
            when (value) {
                is Boolean -> modules.putBoolean(key, value)
                is Number -> modules.putInt(key, value.toInt())
                is String -> modules.putString(key, value)
            }
        }
        modules.apply()
        PreferencesWrapper(context).edit().putString("com.torlanix.shop.onlineCRMCode", settings.onlineCrmCode).apply()
        InviteCodeSharedPrefs(context).mgoEnabledPref = settings.isMgoEnabled
        ProductSettings(context).apply {
            isEnableBackInStockAlert = settings.isEnableBackInStockAlert
            isCateringReservationEnabled = settings.isCateringReservationEnabled
            isEnablePartNumberSearch = settings.isEnablePartNumberSearch
        }
        SkuConfig(context).isEnableAddMultipleQuantities = settings.isEnableAddMultipleQuantities
    }

    suspend fun fetchRetailStoreChannels(): List<RetailStoreChannel> =
        ApiResult.from(service.getRetailStoreChannels(shopId)).data ?: emptyList()

    /** The language preferences and the build's language fallbacks. */
    class SettingsHolder(context: Context) {
        val languagePreferences = LanguagePreferences(context)
        val appConfig = LocaleConfig(context)
    }

    private companion object {
        const val KEY_NON_GOOGLE_PLAY = "is_non_google_play"
    }
}
