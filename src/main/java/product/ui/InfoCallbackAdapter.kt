/*
 * Adapts a single-argument ClickInfo callback to the (position, ClickInfo) shape that
 * emitCardPosition takes, dropping the position.
 */
package product.ui

import productcard.model.ClickInfo

class InfoCallbackAdapter(private val callback: (ClickInfo) -> Unit) : (Int, ClickInfo) -> Unit {
    override fun invoke(position: Int, clickInfo: ClickInfo) {
        callback(clickInfo)
    }
}
