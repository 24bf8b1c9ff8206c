/*
 * Intent-builder step that adds FLAG_ACTIVITY_CLEAR_TOP to the activity launch intent.
 */
package app.debugmenu

import android.content.Intent
import routing.ActivityIntentBuilder

internal val ClearTopFlagActionAlt: ActivityIntentBuilder.() -> Unit = {
    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
}
