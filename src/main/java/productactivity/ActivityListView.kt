package productactivity

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.ItemClickListener
import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel

/**
 * The content of the [ActivityDialog]: the list ([recyclerView]) of activities; a tapped row is
 * handed to the listener set by [setOnActivityClickListener].
 */
class ActivityListView(context: Context) : FrameLayout(context), ItemClickListener<ProductApplicableActivityDetailModel> {

    @JvmField
    var recyclerView: RecyclerView? = null

    private var activityClickListener: ((ProductApplicableActivityDetailModel) -> Unit)? = null

    fun setOnActivityClickListener(listener: (ProductApplicableActivityDetailModel) -> Unit) {
        activityClickListener = listener
    }

    override fun onItemClick(pos: Int, item: ProductApplicableActivityDetailModel) {
        activityClickListener?.invoke(item)
    }
}
