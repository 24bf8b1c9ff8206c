/*
 * Extracts the token string from a reCAPTCHA execute result and passes it to the success callback.
 */
package recaptcha

import com.google.android.gms.recaptcha.RecaptchaResultData

class TokenResultMapper(
    private val callback: (String) -> Unit
) : (RecaptchaResultData) -> Unit {

    override fun invoke(result: RecaptchaResultData) {
        val tokenResult = result.tokenResult
        callback(tokenResult)
    }
}
