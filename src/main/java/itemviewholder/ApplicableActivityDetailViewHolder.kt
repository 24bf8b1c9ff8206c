/*
 * Binds an ApplicableActivityItem by handing its detail model and its last-in-list flag to the
 * detail view.
 */
package itemviewholder

import android.view.View
import app.ui.click.BaseViewHolder
import applicableactivity.ApplicableActivityDetailView
import com.torlanix.R
import product2.ApplicableActivityItem

/** One applicable activity (gift, coupon or promotion) shown in an [ApplicableActivityDetailView]. */
class ApplicableActivityDetailViewHolder(itemView: View) : BaseViewHolder<ApplicableActivityItem>(itemView) {
    /**
     * Looked up once, so every rebind reuses the same view.
     */
    private val detailView: ApplicableActivityDetailView =
        itemView.findViewById(R.id.viewholder_product_applicable_activity_detail_view)

    override fun bind(item: ApplicableActivityItem) {
        detailView.bind(item.detailModel, item.isLast)
    }
}
