/*
 * Sends routed fragments into the login content frame by setting the builder's container id; the
 * shared instance is reused.
 */
package login.bridge

import app.router.args.FragmentArgsBuilder

internal class FragmentContainerConfigurer : (FragmentArgsBuilder) -> Unit {
    override fun invoke(builder: FragmentArgsBuilder) {
        builder.containerId = LoginResourceIds.id_login_conetnt_frame
    }

    companion object {
        val instance = FragmentContainerConfigurer()
    }
}
