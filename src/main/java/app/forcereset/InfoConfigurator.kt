/*
 * Configures a route by handing its fragment arguments to the shared LoginFragmentConfigurator,
 * and the companion keeps one reusable instance.
 */
package app.forcereset

import kotlin.jvm.internal.Lambda
import app.router.ActivityInfoBuilder

class InfoConfigurator : Lambda<Unit>(1), (ActivityInfoBuilder) -> Unit {
    companion object {
        val instance = InfoConfigurator()
    }

    override fun invoke(info: ActivityInfoBuilder) {
        info.fragment(LoginFragmentConfigurator.instance)
    }
}
