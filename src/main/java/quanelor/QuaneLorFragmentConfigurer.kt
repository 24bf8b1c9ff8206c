/*
 * Sets route fragment arguments to the ForgetMemberCardFragment tag and the AddStack transit type;
 * the companion keeps one shared instance for callers to reuse.
 */
package quanelor

import app.router.args.FragmentArgsBuilder

internal class QuaneLorFragmentConfigurer : (FragmentArgsBuilder) -> Unit {
    override fun invoke(builder: FragmentArgsBuilder) {
        builder.apply {
            tag = "ForgetMemberCardFragment"
            transitType = FragmentArgsBuilder.TransitType.AddStack
        }
    }

    companion object {
        val instance = QuaneLorFragmentConfigurer()
    }
}
