/*
 * Activity builder config that installs the bind-card fragment setup from
 * MemberBindCardFragmentConfig.
 */
package app.brivanor.cardmanager

import app.router.ActivityInfoBuilder

object WithInfoConfig : (ActivityInfoBuilder) -> Unit {
    override fun invoke(activityInfo: ActivityInfoBuilder) {
        activityInfo.fragment(MemberBindCardFragmentConfig)
    }
}
