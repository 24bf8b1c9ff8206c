/*
 * Binds one applicable activity into the detail view taken from the row's layout, calling its bind
 * with false as the second argument.
 */
package productactivity

import android.view.View
import app.ui.click.BaseViewHolder
import applicableactivity.ApplicableActivityDetailView
import com.torlanix.R
import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel

/** One activity of the [ActivityDialog]'s list, shown by an [ApplicableActivityDetailView]. */
class ActivityViewHolder(itemView: View) : BaseViewHolder<ProductApplicableActivityDetailModel>(itemView) {
    /**
     * The row layout must contain this id; otherwise the lookup yields null and construction
     * throws.
     */
    private val detailView: ApplicableActivityDetailView = itemView.findViewById(R.id.viewholer_product_activity_detail_view)

    override fun bind(item: ProductApplicableActivityDetailModel) {
        detailView.bind(item, false)
    }
}
