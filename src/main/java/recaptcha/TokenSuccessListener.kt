/*
 * Adapts the Play services success listener for execute results to a Kotlin function, chained
 * before TokenResultMapper.
 */
package recaptcha

import com.google.android.gms.recaptcha.RecaptchaResultData
import com.google.android.gms.tasks.OnSuccessListener

class TokenSuccessListener(
    private val callback: (RecaptchaResultData) -> Unit
) : OnSuccessListener<RecaptchaResultData> {

    override fun onSuccess(result: RecaptchaResultData) {
        callback(result)
    }
}
