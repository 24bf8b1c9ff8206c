/*
 * When invoked, registers the fully qualified class name of MyLocationBooksFragment in the given
 * NavRegistry, paired with MyLocationBooksRoute.
 */
package app.router.routes

import app.router.NavRegistry
import com.torlanix.web.MyLocationBooksFragment

class MyLocationBooksFragmentRoute : Function1<NavRegistry, Unit> {
    companion object {
        val instance = MyLocationBooksFragmentRoute()
    }

    override fun invoke(registry: NavRegistry) {
        registry.register(MyLocationBooksFragment::class.java.name, MyLocationBooksRoute)
    }
}
