package itemviewholder

import android.view.View
import android.widget.TextView
import app.ui.click.BaseViewHolder
import com.torlanix.R
import itemmodel.ApplicableActivityFooterModel
import itemmodel.ApplicableActivityHeaderModel
import itemmodel.DeliveryModel
import itemmodel.SkuOptionsBarModel
import productres.IdRes

/** The SKU options bar: asks to choose the spec; dimmed when the page can't be bought now. */
class SkuOptionsBarViewHolder(itemView: View) : BaseViewHolder<SkuOptionsBarModel>(itemView) {
    private val titleView: TextView = itemView.findViewById(IdRes.viewholder_product_options_bar_title_textview)

    override fun bind(item: SkuOptionsBarModel) {
        titleView.setText(R.string.product_sku_options_bar_title)
        itemView.alpha = if (item.expand) 1f else 0.5f
    }
}

/** The title of the applicable activities, with their count. */
class ApplicableActivityHeaderViewHolder(itemView: View) : BaseViewHolder<ApplicableActivityHeaderModel>(itemView) {
    private val titleView: TextView = itemView.findViewById(R.id.viewholder_product_applicable_activity_header_title)

    override fun bind(item: ApplicableActivityHeaderModel) {
        titleView.text = itemView.context.getString(R.string.product_applicable_activity_header, item.count)
    }
}

/** The row under the first five activities that opens all of them. */
class ApplicableActivityFooterViewHolder(itemView: View) : BaseViewHolder<ApplicableActivityFooterModel>(itemView) {
    override fun bind(item: ApplicableActivityFooterModel) {}
}

/** The delivery row: the page's payment/delivery types and its free-shipping tag. */
class DeliveryViewHolder(itemView: View) : BaseViewHolder<DeliveryModel>(itemView) {
    private val typesView: TextView = itemView.findViewById(R.id.viewholder_product_delivery_types)
    private val freeShippingView: TextView = itemView.findViewById(R.id.viewholder_product_delivery_free_shipping)

    override fun bind(item: DeliveryModel) {
        typesView.text = item.payProfileTypeList.joinToString("、")
        freeShippingView.visibility = if (item.freeShippingTag.isNullOrEmpty()) View.GONE else View.VISIBLE
        freeShippingView.text = item.freeShippingTag
    }
}
