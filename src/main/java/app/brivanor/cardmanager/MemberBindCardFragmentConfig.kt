/*
 * Sets the bind-card fragment's tag and AddStack transit type on a fragment args builder, for
 * WithInfoConfig.
 */
package app.brivanor.cardmanager

import app.router.args.FragmentArgsBuilder

object MemberBindCardFragmentConfig : (FragmentArgsBuilder) -> Unit {
    override fun invoke(fragmentInfo: FragmentArgsBuilder) {
        fragmentInfo.tag = "MemberBindCardFragment"
        fragmentInfo.transitType = FragmentArgsBuilder.TransitType.AddStack
    }
}
