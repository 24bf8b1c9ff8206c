/*
 * Activity routing configuration that delegates all of its fragment setup to FragmentConfigLambda.
 */
package app.brivanor.cardmanager

import app.router.ActivityInfoBuilder

object InfoConfigLambda : Function1<ActivityInfoBuilder, Unit> {
    override fun invoke(activityInfoBuilder: ActivityInfoBuilder) {
        activityInfoBuilder.fragment(FragmentConfigLambda)
    }
}
