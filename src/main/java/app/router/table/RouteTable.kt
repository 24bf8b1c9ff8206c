package app.router.table

import app.router.MemberCardPrivacyPolicyFragmentConfig

/**
 * A set of route entries keyed by their pattern (route key).
 */
interface RouteTable {
    val keys: Set<String>

    fun find(key: String): MemberCardPrivacyPolicyFragmentConfig?
}
