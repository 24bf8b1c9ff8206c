/*
 * Shows the notification permission request dialog at most once for each activity instance,
 * guarded by the activity's postNotificationPrompted flag. It also saves that the request was
 * made.
 */
package app.callbacks

import android.os.Build
import androidx.lifecycle.Observer
import com.torlanix.MainActivity
import com.torlanix.postnotification.PostNotificationDialog
import notification.PostNotificationMode

class PostNotificationObserver(private val activity: MainActivity): Observer<PostNotificationEvent> {
    override fun onChanged(event: PostNotificationEvent) {
        if (!activity.postNotificationPrompted) {
            activity.postNotificationPrompted = true
            val editor = activity.prefsHolder.sharedPreferences.edit()
            // The flag is saved even below Android 13, where no dialog is shown.
            editor.putBoolean("com.torlanix.reuqest.post.notification.permission", true)
            editor.apply()
            // The POST_NOTIFICATIONS runtime permission exists only from API 33 (TIRAMISU), so
            // older systems skip the dialog.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PostNotificationDialog().apply {
                    // Back presses and outside taps do not dismiss it. Its result goes to
                    // MainPostLoadAction.
                    isCancelable = false
                    mode = PostNotificationMode.REQUEST
                    listener = MainPostLoadAction(this@PostNotificationObserver.activity)
                    show(this@PostNotificationObserver.activity.supportFragmentManager, "postNotificationDialog")
                }
            }
        }
    }
}
