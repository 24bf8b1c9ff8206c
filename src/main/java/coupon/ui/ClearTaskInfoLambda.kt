/*
 * Route-info step that applies ClearTaskFlagsLambda to the activity intent builder.
 */
package coupon.ui

import app.router.ActivityInfoBuilder

object ClearTaskInfoLambda : (ActivityInfoBuilder) -> Unit {
    operator override fun invoke(builder: ActivityInfoBuilder) {
        builder.activity(ClearTaskFlagsLambda)
    }
}
