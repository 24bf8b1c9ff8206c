/*
 * Sets the fragment container to the login content frame, so the routed fragment is placed inside
 * it.
 */
package login

import login.bridge.LoginResourceIds
import app.router.args.FragmentArgsBuilder

/** Login destination lambda function. */
internal object ContentFrameLambda : (FragmentArgsBuilder) -> Unit {
    override fun invoke(builder: FragmentArgsBuilder) {
        builder.containerId = LoginResourceIds.id_login_conetnt_frame
    }
}
