package com.torlanix.activity

import routing.ActivityIntentBuilder

/**
 * Sets a fixed flag value on every intent routed through it.
 */
object ActivityLaunchConfig : (ActivityIntentBuilder) -> Unit {

    override fun invoke(builder: ActivityIntentBuilder) {
        // launch flags for the routed activity
        builder.flags = 8519680
    }
}
