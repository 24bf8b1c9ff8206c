/*
 * Returns the hosting activity's intent extras on each call, throwing IllegalStateException if the
 * intent or its extras is null.
 */
package com.torlanix.product

import android.app.Activity
import android.os.Bundle

class ActivityExtrasProvider(private val activity: Activity) : () -> Bundle {
    override fun invoke(): Bundle {
        return activity.intent?.let { it.extras ?: error("Activity $activity has null extras") }
            ?: error("Activity $activity has null intent")
    }
}
