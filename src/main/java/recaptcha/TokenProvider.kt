package recaptcha

import androidx.fragment.app.FragmentActivity

/**
 * Implementations report a token or a failure through callbacks, not return values.
 */
interface TokenProvider {
    /** Initializes the provider with the given activity. */
    fun init(activity: FragmentActivity)

    /** Calls [onSuccess] with a token or [onError] on failure. */
    fun fetchToken(onSuccess: (String) -> Unit, onError: (Exception) -> Unit)

    /** Cleans up resources. */
    fun close()
}
