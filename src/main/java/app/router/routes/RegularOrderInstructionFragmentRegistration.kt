/*
 * Registers RegularOrderInstructionFragmentRoute under RegularOrderInstructionFragment's fully
 * qualified Java class name, which is a different string from the route's own key.
 */
package app.router.routes

import app.router.NavRegistry
import com.torlanix.product.instruction.RegularOrderInstructionFragment

internal object RegularOrderInstructionFragmentRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register(
            RegularOrderInstructionFragment::class.java.name,
            RegularOrderInstructionFragmentRoute
        )
    }
}
