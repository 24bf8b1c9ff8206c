package gi

import app.router.MemberCardPrivacyPolicyFragmentConfig
import app.router.NavRegistry
import app.router.XmlRouteTable
import app.router.table.RouteTable
import routing.RouteType

/**
 * Collects the code-defined route table: [nyactivity] registrations open activities, [nyfragment]
 * registrations open fragments. [build] gives the table to add to the router.
 */
class NyRouteBuilder {

    private val entries = LinkedHashMap<String, MemberCardPrivacyPolicyFragmentConfig>()

    fun nyactivity(registration: NavRegistry.() -> Unit) {
        NavRegistry(RouteType.ACTIVITY, entries).registration()
    }

    fun nyfragment(registration: NavRegistry.() -> Unit) {
        NavRegistry(RouteType.FRAGMENT, entries).registration()
    }

    fun build(): RouteTable = XmlRouteTable(LinkedHashMap(entries))
}
