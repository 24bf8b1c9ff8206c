/*
 * Forwards a selected index to the owner's selection listener.
 */
package app.product.viewholder

internal class SelectionForwarder(private val owner: ShareController) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // If no listener is set, the selection is dropped without any error.
        owner.selectionListener?.invoke(index)
    }
}
