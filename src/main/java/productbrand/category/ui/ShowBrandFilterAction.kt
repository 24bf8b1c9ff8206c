/*
 * Opens the brand filter bottom sheet for a keyword and category id, handing it the filter state
 * as its listener.
 */
package productbrand.category.ui

import androidx.appcompat.app.AppCompatActivity
import com.torlanix.base.views.custom.NyBottomSheetDialogFragment
import com.torlanix.productbrand.category.ProductBrandFilterBottomSheetDialogFragment
import productbrand.category.model.ProductBrandFilterState as FilterState

class ShowBrandFilterAction(
    private val keyword: String,
    private val categoryId: Int,
    private val listener: FilterState,
    private val activity: AppCompatActivity
) : () -> Unit {

    override fun invoke() {
        val filterFragment: NyBottomSheetDialogFragment =
            ProductBrandFilterBottomSheetDialogFragment(keyword, categoryId, listener)
        // Each call builds a new fragment and shows it through the activity's
        // supportFragmentManager under the tag "filter", so that manager must be able to take
        // fragment transactions at the time.
        filterFragment.show(activity.supportFragmentManager, "filter")
    }
}
