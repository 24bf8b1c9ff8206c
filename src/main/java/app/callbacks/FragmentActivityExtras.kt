/*
 * Returns a FragmentActivity's intent extras and throws IllegalStateException when the extras are
 * null. A null intent makes the when yield null, which the outer elvis turns into the null-intent
 * error.
 */
package app.callbacks

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

internal class FragmentActivityExtras(private val activity: FragmentActivity) :
    () -> Bundle {
    override fun invoke(): Bundle = when {
        activity.intent != null ->
            activity.intent.extras ?:
                throw IllegalStateException("Activity $activity has null extras")
        else -> null
    } ?: throw IllegalStateException("Activity $activity has null intent")
}
