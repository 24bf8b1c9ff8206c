/*
 * Works exactly like FragmentCodeSetter: when invoked, it writes the stored code into the
 * FragmentArgsBuilder's code property.
 */
package app.router.routes

import app.router.args.FragmentArgsBuilder

internal class FragmentCodeSetterAlt(private val code: Int) : (FragmentArgsBuilder) -> Unit{
    override fun invoke(builder: FragmentArgsBuilder) {
        builder.code = code
    }
}
