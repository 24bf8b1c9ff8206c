/*
 * Supplies the activity's intent extras as a Bundle on each call, throwing IllegalStateException
 * when the intent or its extras are null, so callers never receive null.
 */
package login.bridge

import android.os.Bundle
import com.torlanix.module.login.LoginMainActivity

internal class ActivityExtrasProvider(private val activity: LoginMainActivity) : () -> Bundle {
    override fun invoke(): Bundle {
        val extras = if (activity.intent != null) {
            activity.intent.extras ?: throw IllegalStateException("Activity $activity has null extras")
        } else {
            null
        }
        return extras ?: throw IllegalStateException("Activity $activity has null intent")
    }
}
