/*
 * Click action that closes the given activity without setting a result.
 */
package scan

import android.app.Activity

class FinishActivityAction(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
