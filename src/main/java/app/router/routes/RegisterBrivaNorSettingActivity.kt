/*
 * When invoked, binds BrivaNorSettingActivity's class name to BrivaNorSettingActivityRoute in the
 * NavRegistry it receives.
 */
package app.router.routes

import app.router.NavRegistry
import com.torlanix.brivanor.membersetting.BrivaNorSettingActivity

internal object RegisterBrivaNorSettingActivity : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.bind(BrivaNorSettingActivity::class.java.name, BrivaNorSettingActivityRoute)
    }

}
