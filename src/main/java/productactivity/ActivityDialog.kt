package productactivity

import androidx.fragment.app.FragmentActivity
import applicableactivity.ApplicableActivityDetailView
import com.torlanix.product.ProductBottomSheetDialog

/** The product page's sheet listing all of the page's applicable activities; a pick goes to [listener]. */
class ActivityDialog(context: FragmentActivity) : ProductBottomSheetDialog(context) {
    @JvmField
    var listener: ApplicableActivityDetailView.Listener? = null
}
