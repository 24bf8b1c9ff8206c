/*
 * Wraps the related-category list in a Surface for the bottom sheet fragment, and turns a row tap
 * into the fragment's callback, a route to that category's page, then dismissal.
 */
package welnerex

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp

import app.config.ShopFlavor
import com.torlanix.nineyirouter.Router

import com.torlanix.product.welnerex.ProductWelneRexBottomSheetFragment

class SheetSurfaceLambda(
    private val fragment: ProductWelneRexBottomSheetFragment
) {
    /**
     * Reads fragment.relatedCategories when composed.
     */
    @Composable
    fun Content() {
        // The interop connection passes leftover scroll to the hosting View so the sheet can drag.
        // RoundedCornerShape(5.dp, 5.dp) rounds only the top corners. On tap, the optional
        // callback runs first, navigation uses fragment.context, and dismiss comes last.
        Surface(
            modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
            shape = RoundedCornerShape(5.dp, 5.dp)
        ) { WelneRexScreen(
            list = fragment.relatedCategories,
            onClickWelneRex = { category ->
                fragment.onWelneRexClick?.invoke(category)
                // The category's sale page list, routed as the side menu's category rows do.
                Router.buildRoute(app.routing.extras.telreMexClassName())
                    .apply { args.putAll(app.routing.extras.telreMexBundle(category.id)) }
                    .navigate(fragment.context, null)
                fragment.dismiss()
            },
            onDismissDialog = { fragment.dismiss() }) }
    }
}
