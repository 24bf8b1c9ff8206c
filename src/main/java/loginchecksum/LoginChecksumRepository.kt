package loginchecksum

import app.shopconfig.AppConfig
import onboard.OnBoardType
import recaptcha.TokenRepository

/**
 * The SMS-code screen's server calls for phone [phoneNumber] of [countryCode]/[countryProfileId]:
 * each send carries a reCAPTCHA token from [tokenRepository].
 */
class LoginChecksumRepository(
    val appId: Int,
    val versionName: String,
    val countryCode: String,
    val countryProfileId: Int,
    val phoneNumber: String,
    val verifyToken: String,
    val onBoardType: OnBoardType,
    val boardType: OnBoardType,
    val tokenRepository: TokenRepository,
) {
    /** Sends a code by SMS ([voice] false) or by a voice call. */
    suspend fun sendVerifyCode(voice: Boolean): SmsReturnCode = SmsLoginApi.service().sendVerifyCode(
        mapOf(
            "shopId" to AppConfig.getShopId(),
            "countryCode" to countryCode,
            "countryProfileId" to countryProfileId,
            "cellPhone" to phoneNumber,
            "verifyType" to if (voice) "Voice" else "Sms",
            "registerType" to onBoardType.value,
            "verifyToken" to verifyToken,
            "recaptchaToken" to token(),
            "version" to versionName,
        )
    )

    /**
     * A reCAPTCHA token; the provider's client gets ready only after the screen started it, so a
     * first failure is tried once more half a second later.
     */
    private suspend fun token(): String = try {
        tokenRepository.awaitToken()
    } catch (notReady: Exception) {
        kotlinx.coroutines.delay(500)
        tokenRepository.awaitToken()
    }

    /** Checks the [code] the member typed. */
    suspend fun checkVerifyCode(code: String): SmsReturnCode = SmsLoginApi.service().checkVerifyCode(
        mapOf(
            "shopId" to AppConfig.getShopId(),
            "countryCode" to countryCode,
            "cellPhone" to phoneNumber,
            "verifyCode" to code,
            "registerType" to boardType.value,
        )
    )
}
