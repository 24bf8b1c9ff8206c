package welcomepage

import android.content.Context
import android.content.SharedPreferences
import api.coroutines.WelcomeApi
import app.retail.RetailStoreChannel
import app.shopconfig.AppConfig
import com.torlanix.data.model.censor.CensorInfo
import config.AwsS3Item
import dm.ApiResult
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
