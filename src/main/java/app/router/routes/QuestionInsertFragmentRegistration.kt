/*
 * Registers QuestionInsertRoute in a NavRegistry under the fully qualified Java class name of
 * QuestionInsertFragment.
 */
package app.router.routes

import app.router.NavRegistry
import com.torlanix.web.QuestionInsertFragment

internal object QuestionInsertFragmentRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register(
            QuestionInsertFragment::class.java.name,
            QuestionInsertRoute
        )
    }
}
