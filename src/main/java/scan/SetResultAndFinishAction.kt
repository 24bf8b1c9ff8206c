/*
 * Click action that reports RESULT_OK with an empty intent before closing the activity, so the
 * result is delivered.
 */
package scan

import android.app.Activity

class SetResultAndFinishAction(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.setResult(android.app.Activity.RESULT_OK, android.content.Intent())
        activity.finish()
    }
}
