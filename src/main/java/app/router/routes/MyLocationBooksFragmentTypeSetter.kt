/*
 * Sets the fragmentType of a FragmentArgsBuilder to the integer type captured at construction.
 */
package app.router.routes

import app.router.args.FragmentArgsBuilder

class MyLocationBooksFragmentTypeSetter(val type: Int) : Function1<FragmentArgsBuilder, Unit> {
    override fun invoke(args: FragmentArgsBuilder) {
        args.fragmentType = type
    }
}
