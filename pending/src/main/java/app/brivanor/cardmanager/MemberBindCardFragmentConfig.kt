package app.brivanor.cardmanager

import fragmentargs.FragmentArgsBuilder

/**
 * Fills the route arguments: MemberBindCardFragment with AddStack stack mode.
 */
object MemberBindCardFragmentConfig : (FragmentArgsBuilder) -> Unit {
    override fun invoke(fragmentInfo: FragmentArgsBuilder) {
        fragmentInfo.name = "MemberBindCardFragment"
        fragmentInfo.stackMode = FragmentArgsBuilder.StackMode.AddStack
    }
}
