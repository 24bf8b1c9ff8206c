/*
 * Supplies an Activity's intent extras as a Bundle on demand, throwing IllegalStateException that
 * names the activity when the intent or its extras are null.
 */
package app.callbacks

import android.app.Activity
import android.os.Bundle

internal class ActivityExtras(private val activity: Activity) : () -> Bundle {

    override fun invoke(): Bundle = when {
        activity.intent != null ->
            activity.intent.extras ?:
                throw IllegalStateException("Activity $activity has null extras")
        else -> null
    } ?: throw IllegalStateException("Activity $activity has null intent")
}
