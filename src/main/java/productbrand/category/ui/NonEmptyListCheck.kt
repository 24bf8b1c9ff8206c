/*
 * Reports whether the list held in listState is non-empty, reading the state anew on each call.
 */
package productbrand.category.ui

import androidx.compose.runtime.State

class NonEmptyListCheck(private val listState: State<List<app.cart.viewmodel.ProductItem>>) : () -> Boolean {
    override fun invoke(): Boolean {
        return listState.value.isNotEmpty()
    }
}
