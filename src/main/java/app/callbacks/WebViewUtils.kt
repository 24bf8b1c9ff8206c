package app.callbacks

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity

/** Set-up of the activity that hosts a web page. */
object WebViewUtils {
    /**
     * Shows ([showUp] true) or hides the up arrow of the host [activity]'s action bar; a host
     * without an action bar is left as it is.
     */
    @JvmStatic
    fun configureActivity(activity: Activity?, showUp: Boolean) {
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(showUp)
    }
}
