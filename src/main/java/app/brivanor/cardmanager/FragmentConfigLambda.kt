/*
 * Sets up fragment routing arguments so the card manager fragment is added onto the back stack.
 */
package app.brivanor.cardmanager

import app.router.args.FragmentArgsBuilder

object FragmentConfigLambda : Function1<FragmentArgsBuilder, Unit> {
    override fun invoke(fragmentArgsBuilder: FragmentArgsBuilder) {
        // PopBackStackLambda pops the stack entry with this same tag, so the two strings must
        // match.
        fragmentArgsBuilder.tag = "MemberCardManagerFragment"
        fragmentArgsBuilder.transitType = FragmentArgsBuilder.TransitType.AddStack
    }
}
