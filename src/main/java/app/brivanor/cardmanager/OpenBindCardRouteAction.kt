/*
 * Opens the bind-card screen through the router when invoked with an operation setting, placing it
 * in the content frame.
 */
package app.brivanor.cardmanager

import app.callbacks.IdRes2
import app.router.routes.FragmentContainerArgs
import com.torlanix.data.model.brivanor.MembershipCardOperationSettings
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment
import com.torlanix.nineyirouter.Router

internal class OpenBindCardRouteAction(
    private val fragment: MemberCardManagerFragment
) : Function1<MembershipCardOperationSettings.OperationSetting, Unit> {
    override fun invoke(setting: MembershipCardOperationSettings.OperationSetting) {
        val routeMeta = Router.getRouteMeta(
            "com.torlanix.base.router.args.MemberBindCardFragment"
        )
        // Both argument configs are applied to the same route meta, and they must be in place
        // before routing starts.
        routeMeta.configureArgs(FragmentContainerArgs(IdRes2.content_frame))
        routeMeta.configureArgs(WithInfoConfig)
        // No callback is passed for the route result.
        routeMeta.routeWithCallback(
            fragment.requireContext(),
            null
        )
    }
}
