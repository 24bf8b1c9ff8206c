package productactivity

import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel

/** A picked activity of the [dialog]: the sheet closes and its listener opens the activity. */
class ActivityClickListener(private val dialog: ActivityDialog) : (ProductApplicableActivityDetailModel) -> Unit {
    override fun invoke(model: ProductApplicableActivityDetailModel) {
        dialog.dismiss()
        dialog.listener?.onApplicableActivityClick(model)
    }
}
