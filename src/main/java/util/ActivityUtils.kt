package util

import android.app.Activity
import android.content.Intent

/** Activity helpers of the product first screen. */
object ActivityUtils {
    /** Shares [text] (with [subject]) through the system's share sheet. */
    @JvmStatic
    fun share(activity: Activity, text: String, subject: String?) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        if (subject != null) send.putExtra(Intent.EXTRA_SUBJECT, subject)
        activity.startActivity(Intent.createChooser(send, subject))
    }

    /**
     * Opens the screen of [requestCode] from [activity] (ui.common.ActionBarClickListener's store
     * branch names 999 only; no file says which screen that is: chosen, the device's location
     * settings, which the store list by area needs for the nearest stores).
     */
    @JvmStatic
    fun open(requestCode: Int, activity: Activity) {
        activity.startActivityForResult(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode)
    }
}
