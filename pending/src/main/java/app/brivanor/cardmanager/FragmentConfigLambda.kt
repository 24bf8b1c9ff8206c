package app.brivanor.cardmanager

import app.fragmentbuilder.FragmentArgsBuilder

object FragmentConfigLambda : Function1<FragmentArgsBuilder, Unit> {
    override fun invoke(fragmentArgsBuilder: FragmentArgsBuilder) {
        // PopBackStackLambda uses this same tag string; change both together.
        fragmentArgsBuilder.fragmentTag = "MemberCardManagerFragment"
        fragmentArgsBuilder.transition = FragmentArgsBuilder.Transition.AddStack
    }
}
