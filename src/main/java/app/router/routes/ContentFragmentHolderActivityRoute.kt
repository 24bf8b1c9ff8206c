/*
 * When invoked, registers the fully qualified class name of ContentFragmentHolderActivity in the
 * given NavRegistry and pairs it with ContentRedirectActivityRoute.
 */
package app.router.routes

import app.router.NavRegistry
import com.torlanix.ContentFragmentHolderActivity

class ContentFragmentHolderActivityRoute : Function1<NavRegistry, Unit> {
    companion object {
        val instance = ContentFragmentHolderActivityRoute()
    }

    override fun invoke(registry: NavRegistry) {
        registry.register(ContentFragmentHolderActivity::class.java.name, ContentRedirectActivityRoute)
    }
}
