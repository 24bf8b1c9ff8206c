package download

import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.torlanix.R

/**
 * Shown instead of downloading when a link points at this app's own install package: the member
 * already runs the app.
 */
class AppDownloadHelper(private val activity: FragmentActivity) {

    fun show() {
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setMessage(activity.getString(R.string.cms_app_download_message, activity.getString(R.string.app_name)))
            .setPositiveButton(R.string.cms_app_download_ok, null)
            .show()
    }
}
