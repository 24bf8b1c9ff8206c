package payment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

/**
 * A dialog button that opens the Play Store page of the app [appType] names (1: the Facebook app),
 * in the store app, or in the browser when there is no store app.
 */
class PlayStoreClickListener(private val activity: Activity, private val appType: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val packageName = PACKAGES[appType] ?: return
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }

    companion object {
        private val PACKAGES = mapOf(1 to "com.facebook.katana")
    }
}
