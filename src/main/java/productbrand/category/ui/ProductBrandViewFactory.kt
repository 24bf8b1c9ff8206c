/*
 * Factory for AndroidView that asks the ViewCollection for a view for the current view mode,
 * supplying a ProductCardViewFactory it can use to build a new card for that mode.
 */
package productbrand.category.ui

import android.content.Context
import android.view.View
import androidx.compose.runtime.State
import viewcache.ViewCollection

class ProductBrandViewFactory(
    private val viewModeState: State<DetailState>,
    private val factory: ViewCollection
) : (Context) -> View {

    override fun invoke(context: Context): View {
        return factory.create(viewModeState.value, ProductCardViewFactory(context, viewModeState))
    }
}
