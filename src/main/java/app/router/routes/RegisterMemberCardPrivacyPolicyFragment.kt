/*
 * Registration step that binds MemberCardPrivacyPolicyFragment's class name to
 * MemberCardPrivacyPolicyRoute in the NavRegistry passed to invoke.
 */
package app.router.routes

import app.router.NavRegistry
import com.torlanix.brivanor.v3.cardmanager.MemberCardPrivacyPolicyFragment

internal object RegisterMemberCardPrivacyPolicyFragment : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
            registry.bind(MemberCardPrivacyPolicyFragment::class.java.name, MemberCardPrivacyPolicyRoute)
    }

}
