package app

import android.app.Activity
import android.content.Intent

/**
 * A launcher intent that reaches the welcome page while the app's task already has other screens
 * (the launcher icon tapped again) closes the welcome page, so the running task is shown instead of
 * a second start.
 */
class WelcomeIntentAction(private val intent: Intent?) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        val launcherIntent = intent != null &&
            intent.action == Intent.ACTION_MAIN &&
            intent.hasCategory(Intent.CATEGORY_LAUNCHER)
        if (!activity.isTaskRoot && launcherIntent) {
            activity.finish()
        }
    }
}
