package app.router

import app.router.table.RouteTable

/**
 * The routes read from one route XML, keyed by pattern in document order.
 */
class XmlRouteTable(private val routes: Map<String, MemberCardPrivacyPolicyFragmentConfig>) : RouteTable {
    override val keys: Set<String>
        get() = routes.keys

    /** By pattern; else by target class name, as the side menu names its screens. */
    override fun find(key: String): MemberCardPrivacyPolicyFragmentConfig? = routes[key] ?: routes.values.firstOrNull { it.name == key }
}
