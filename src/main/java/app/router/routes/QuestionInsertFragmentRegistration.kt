package app.router.routes

import app.router.NavRegistry

/**
 * Maps the fragment's class name to QuestionInsertRoute; renaming the class changes the registry
 * key.
 */
internal object QuestionInsertFragmentRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register(
            "com.torlanix.web.QuestionInsertFragment",
            QuestionInsertRoute
        )
    }
}
