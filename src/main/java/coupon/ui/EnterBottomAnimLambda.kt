/*
 * Intent-builder step that sets the activity's enter animation to the bottom-entry resource and
 * its exit animation to the no-animation resource; EnterBottomInfoLambda applies it. Both imports
 * alias the same resources.Anim class.
 */
package coupon.ui

import resources.Anim as AnimResources
import resources.Anim as CommonAnimResources
import routing.ActivityIntentBuilder

object EnterBottomAnimLambda : (ActivityIntentBuilder) -> Unit {
    operator override fun invoke(builder: ActivityIntentBuilder) {
        animRes(builder, AnimResources.enter_bottom, CommonAnimResources.none_anim)
    }

    private fun animRes(
        builder: ActivityIntentBuilder,
        enter: Int,
        exit: Int,
    ) {
        builder.enterAnimRes = enter
        builder.exitAnimRes = exit
    }
}
