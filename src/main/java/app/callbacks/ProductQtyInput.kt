package app.callbacks

import android.Manifest
import androidx.core.app.ActivityCompat
import com.torlanix.MainActivity

/** The notification prompt's confirm: asks the system for the notification permission. */
class ProductQtyInput(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_CODE)
    }

    companion object {
        const val REQUEST_CODE = 133
    }
}
