/*
 * Turns an int code into an ActivityInfoBuilder step that installs a FragmentCodeSetter carrying
 * that code on the builder's fragment.
 */
package app.router.routes

import app.router.ActivityInfoBuilder

internal class FragmentCodeRegistrar(private val code: Int) : (ActivityInfoBuilder) -> Unit{
    override fun invoke(builder: ActivityInfoBuilder) {
        builder.setFragment(FragmentCodeSetter(code))
    }
}
