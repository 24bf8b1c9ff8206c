package coupon.ui

import app.router.ActivityInfoBuilder

/**
 * Routes the activity builder through EnterBottomAnimLambda.
 */
object EnterBottomInfoLambda : (ActivityInfoBuilder) -> Unit {
    operator override fun invoke(p1: ActivityInfoBuilder) {
        p1.activity(EnterBottomAnimLambda)
    }
}
