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
            "recaptchaToken" to tokenRepository.awaitToken(),
            "version" to versionName,
        )
    )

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
