/*
 * Route-info step that applies EnterBottomAnimLambda to the activity intent builder;
 * DialogClickListener kind 0 uses it.
 */
package coupon.ui

import app.router.ActivityInfoBuilder

object EnterBottomInfoLambda : (ActivityInfoBuilder) -> Unit {
    operator override fun invoke(builder: ActivityInfoBuilder) {
        builder.activity(EnterBottomAnimLambda)
    }
}
