/*
 * Adapts the Play services success listener for RecaptchaHandle to a Kotlin function, used by
 * client init.
 */
package recaptcha

import com.google.android.gms.recaptcha.RecaptchaHandle
import com.google.android.gms.tasks.OnSuccessListener

class OnSuccessAdapter(
    private val callback: (RecaptchaHandle) -> Unit
) : OnSuccessListener<RecaptchaHandle> {

    override fun onSuccess(result: RecaptchaHandle) {
        callback(result)
    }
}
