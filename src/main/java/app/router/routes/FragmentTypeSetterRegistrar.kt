/*
 * Passes a FragmentTypeSetter that carries the captured type to the fragment-args configuration
 * step of an ActivityInfoBuilder.
 */
package app.router.routes

import app.router.ActivityInfoBuilder

class FragmentTypeSetterRegistrar(val type: Int) : Function1<ActivityInfoBuilder, Unit> {
    override fun invoke(info: ActivityInfoBuilder) {
        info.configureFragmentArgs(FragmentTypeSetter(type))
    }
}
