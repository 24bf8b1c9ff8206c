/*
 * Gives the fragment args the tag VerifyCodeFragment and sets them to add the fragment onto the
 * back stack.
 */
package quanelor

import app.router.args.FragmentArgsBuilder

internal object VerifyCodeFragmentInfoInit : (FragmentArgsBuilder) -> Unit {
    override fun invoke(it: FragmentArgsBuilder) {
        it.tag = "VerifyCodeFragment"
        it.transitType = FragmentArgsBuilder.TransitType.AddStack
    }
}
