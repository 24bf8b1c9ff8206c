package com.torlanix.activity

import routing.ActivityIntentBuilder

/**
 * Sets the same flag value as ActivityLaunchConfig.
 */
object ActivityLaunchConfigAlt : (ActivityIntentBuilder) -> Unit {

    override fun invoke(builder: ActivityIntentBuilder) {
        // launch flags for the routed activity
        builder.flags = 8519680
    }
}
