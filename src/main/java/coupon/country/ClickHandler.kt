/*
 * Routes a click by the kind it was built with; holder and payload are cast without checks, so a
 * mismatched kind throws ClassCastException.
 */
package coupon.country

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.product.viewholder.ShareController
import com.torlanix.product.firstscreen.ProductFirstScreenFragment
import country.CountryItem
import util.ActivityUtils
import app.product.listeners.ShareTarget

/**
 * Kind 0 handles a click on a country row; any other kind handles a click in a [ShareController].
 */
class ClickHandler(
    private val holder: RecyclerView.ViewHolder,
    private val payload: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val holder0 = holder as CountryViewHolder
                val item = payload as CountryItem
                holder0.onSelect(item)
            }
            else -> {
                val holder1 = holder as ShareController
                // For share clicks the payload is the text to share.
                val param = payload as String
                val h = holder1.listener
                // No listener means the click does nothing.
                if (h != null) {
                    // The listener must be a ShareTarget; its fragment supplies both the activity
                    // and the share info.
                    val holder2 = h as ShareTarget
                    val frag: ProductFirstScreenFragment = holder2.fragment
                    val ctx: FragmentActivity? = frag.activity
                    // A fragment with no activity skips sharing silently.
                    if (ctx != null) {
                        val shareInfo = frag.shareInfo
                        ActivityUtils.share(ctx, param, shareInfo)
                    }
                }
            }
        }
    }
}
