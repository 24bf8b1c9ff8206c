package app.register

import android.content.Context
import api.coroutines.WelcomeApi
import app.shopconfig.AppConfig
import app.device.LoginLocaleHelper
import dm.ApiResult
import settings.AppSettings

/** Registers this device (and the member, if any) with the shop for notifications. */
class WelcomeRegisterRequest(private val context: Context) {

    suspend fun register(deviceToken: String, memberId: Long) {
        ApiResult.from(WelcomeApi.service.registerDevice(request(deviceToken, memberId, null)))
    }

    /** Registers and signs the member in again with the stored login token. */
    suspend fun registerWithSilentLogin(deviceToken: String, memberId: Long) {
        val token = context.getSharedPreferences(AppSettings.PREFS, Context.MODE_PRIVATE)
            .getString(LoginLocaleHelper.KEY_LOGIN_TOKEN, null)
        ApiResult.from(WelcomeApi.service.registerDeviceWithSilentLogin(request(deviceToken, memberId, token)))
    }

    private fun request(deviceToken: String, memberId: Long, loginToken: String?) = mapOf(
        "ShopId" to AppConfig.getShopId(),
        "DeviceToken" to deviceToken,
        "MemberId" to memberId,
        "OsType" to "Android",
        "AppVersion" to context.packageManager.getPackageInfo(context.packageName, 0).versionName,
        "LoginToken" to loginToken
    )
}
