package app.router.routes

import com.torlanix.product.instruction.RegularOrderInstructionFragment
import gi.NavRegistry

/**
 * Registers under the fragment's class name, which differs from the route key string.
 */
internal object RegularOrderInstructionFragmentRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register(
            RegularOrderInstructionFragment::class.java.name,
            RegularOrderInstructionFragmentRoute
        )
    }
}
