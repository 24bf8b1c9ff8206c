package coupon.ui

import app.router.ActivityInfoBuilder

/**
 * Routes the activity builder through ClearTaskFlagsLambda.
 */
object ClearTaskInfoLambda : (ActivityInfoBuilder) -> Unit {
    operator override fun invoke(p1: ActivityInfoBuilder) {
        p1.activity(ClearTaskFlagsLambda)
    }
}
