/*
 * Intent-builder step that adds one fixed combined flag value to the activity intent;
 * ClearTaskInfoLambda applies it.
 */
package coupon.ui

import routing.ActivityIntentBuilder

object ClearTaskFlagsLambda : (ActivityIntentBuilder) -> Unit {
    operator override fun invoke(builder: ActivityIntentBuilder) {
        with(builder) {
            addFlags(8519680)
        }
    }
}
