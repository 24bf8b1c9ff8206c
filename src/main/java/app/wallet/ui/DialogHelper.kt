package app.wallet.ui

import android.app.Activity

/** The wallet pages' closing (issue #16 gap). */
object DialogHelper {
    /** Closes [activity] with an OK result. */
    @JvmStatic
    fun finishWithResult(activity: Activity) {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
