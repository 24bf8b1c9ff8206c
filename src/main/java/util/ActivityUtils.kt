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
}
