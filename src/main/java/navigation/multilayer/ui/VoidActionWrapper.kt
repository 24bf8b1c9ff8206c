/*
 * Wraps a no-argument action so that invoking the wrapper simply runs it.
 */
package navigation.multilayer.ui

class VoidActionWrapper(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action.invoke()
}
