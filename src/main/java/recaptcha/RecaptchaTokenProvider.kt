/*
 * Fetches reCAPTCHA login tokens through the Play services client. init stores the activity and
 * starts client init, and the handle arrives later through HandleSetter. fetchToken needs both and
 * routes the token or the failure through the listener adapters. close releases the handle and
 * clears both fields, so init must run again before the next fetch.
 */
package recaptcha

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.recaptcha.Recaptcha
import com.google.android.gms.recaptcha.RecaptchaAction
import com.google.android.gms.recaptcha.RecaptchaActionType
import com.google.android.gms.recaptcha.RecaptchaHandle

class RecaptchaTokenProvider(
    val apiKey: String
) : TokenProvider {

    var activity: Activity? = null
    var handle: RecaptchaHandle? = null

    override fun init(activity: FragmentActivity) {
        this.activity = activity
        // If init fails, handle stays null and fetchToken reports the second error below.
        Recaptcha.getClient(activity)
            .init(apiKey)
            .addOnSuccessListener(
                activity,
                OnSuccessAdapter(
                    HandleSetter(this)
                )
            )
    }

    override fun fetchToken(
        onSuccess: (String) -> Unit,
        onError: (Exception) -> Unit
    ) {
        val act = activity ?: return onError(Exception("NyRecaptcha has not been initialized!"))
        val localHandle = handle ?: return onError(
            Exception("Recaptcha Client has not been initialized successfully!")
        )
        // Activity-scoped listeners are removed when the activity stops, so results that arrive
        // after that are dropped.
        Recaptcha.getClient(act)
            .execute(localHandle, RecaptchaAction(RecaptchaActionType("login")))
            .addOnSuccessListener(
                activity!!,
                TokenSuccessListener(
                    TokenResultMapper(onSuccess)
                )
            )
            .addOnFailureListener(
                activity!!,
                FailureAdapter(onError)
            )
    }

    override fun close() {
        handle?.let { h -> activity?.let { act -> Recaptcha.getClient(act).close(h) } }
        activity = null
        handle = null
    }
}
