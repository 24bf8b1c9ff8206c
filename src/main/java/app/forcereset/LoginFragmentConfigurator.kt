/*
 * Sets the routed fragment's container id to the login content frame, and the companion keeps one
 * shared instance for reuse.
 */
package app.forcereset

import kotlin.jvm.internal.Lambda
import login.bridge.LoginResourceIds
import app.router.args.FragmentArgsBuilder

class LoginFragmentConfigurator : Lambda<Unit>(1), (FragmentArgsBuilder) -> Unit {
    companion object {
        val instance = LoginFragmentConfigurator()
    }

    override fun invoke(it: FragmentArgsBuilder) {
        it.containerId = LoginResourceIds.id_login_conetnt_frame
    }
}
