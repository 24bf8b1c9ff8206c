/*
 * Stores the handle from a successful client init on its provider, which fetchToken requires.
 */
package recaptcha

import com.google.android.gms.recaptcha.RecaptchaHandle

class HandleSetter(
    private val owner: RecaptchaTokenProvider
) : (RecaptchaHandle) -> Unit {

    override fun invoke(handle: RecaptchaHandle) {
        owner.handle = handle
    }
}
