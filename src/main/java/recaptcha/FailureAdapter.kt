/*
 * Adapts a Play services OnFailureListener to a Kotlin callback that takes the exception.
 */
package recaptcha

import com.google.android.gms.tasks.OnFailureListener

class FailureAdapter(
    private val errorCallback: (Exception) -> Unit
) : OnFailureListener {

    override fun onFailure(e: Exception) {
        errorCallback(e)
    }
}
