/*
 * Navigation callback that routes to the invite code fragment with the host's context; the Context
 * argument is ignored.
 */
package app.brivanor

import android.content.Context
import app.routing.extras.Router

class InviteCodeNavLambda(private val host: BrivaNorMapper) : (Context) -> Unit {

    override fun invoke(context: Context) {
        Router.route("com.torlanix.base.router.args.InviteCodeFragment").navigate(host.context, null)
    }
}
