/*
 * Supplies an Activity's intent extras as a Bundle, throwing IllegalStateException with a
 * different message when the intent or its extras are null.
 */
package com.torlanix.module.login

import android.app.Activity
import android.os.Bundle

class IntentExtrasProvider(private val activity: Activity) : () -> Bundle {
    override fun invoke(): Bundle {
        val intent = activity.intent
        val extras = if (intent != null) {
            intent.extras ?: throw IllegalStateException("Activity $activity has null extras")
        } else {
            null
        }
        return extras ?: throw IllegalStateException("Activity $activity has null intent")
    }
}
