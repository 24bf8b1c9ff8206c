/*
 * Sets up an activity route to host the fragment configured by VerifyCodeFragmentInfoInit.
 */
package quanelor

import app.router.ActivityInfoBuilder

internal object VerifyCodeInfoBlock : (ActivityInfoBuilder) -> Unit {
    override fun invoke(it: ActivityInfoBuilder) {
        it.fragment(VerifyCodeFragmentInfoInit)
    }
}
