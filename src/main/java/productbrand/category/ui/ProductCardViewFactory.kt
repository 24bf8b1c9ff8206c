/*
 * Builds a new product card view for the current view mode and wires taps on the card to
 * ProductClickHandler, which opens the product page.
 */
package productbrand.category.ui

import android.content.Context
import androidx.compose.runtime.State
import android.view.View
import com.torlanix.productcard.view.ProductCardGridView
import com.torlanix.productcard.view.ProductCardListView

class ProductCardViewFactory(
    private val context: Context,
    private val viewModeState: State<DetailState>
) : () -> View {

    override fun invoke(): View {
        // Each call makes a new click handler that holds this factory's context.
        val layoutCallback = ProductClickHandler(context)
        // The when covers Grid, List and Big with no else branch, so any new DetailState value
        // needs a branch added here before the code compiles.
        val view = when (viewModeState.value) {
            DetailState.Grid -> {
                ProductCardGridView(context).apply {
                    setItemViewClickListener(layoutCallback)
                    // Grid and Big both use ProductCardGridView and differ only in this flag, true
                    // for Grid and false for Big; List uses ProductCardListView and leaves the
                    // flag unset.
                    setShouldShowTalmeRia(true)
                }
            }
            DetailState.List -> {
                ProductCardListView(context).apply {
                    setItemViewClickListener(layoutCallback)
                }
            }
            DetailState.Big -> {
                ProductCardGridView(context).apply {
                    setItemViewClickListener(layoutCallback)
                    setShouldShowTalmeRia(false)
                }
            }
        }
        return view
    }
}
