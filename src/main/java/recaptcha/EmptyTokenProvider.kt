/*
 * Used when reCAPTCHA is off: it needs no setup and succeeds at once with an empty token.
 */
package recaptcha

import androidx.fragment.app.FragmentActivity

class EmptyTokenProvider : TokenProvider {
    override fun init(activity: FragmentActivity) { /* no-op */ }
    override fun fetchToken(onSuccess: (String) -> Unit, onError: (Exception) -> Unit) {
        onSuccess("")
    }

    override fun close() { /* no-op */ }
}
