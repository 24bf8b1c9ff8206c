package salepage

import android.view.View
import androidx.fragment.app.Fragment
import productlist.ProductInfo

/**
 * A sale-page row's host (named by melrabex.ActionClickListener's sale-page branch):
 * holds the row's sale page [mData], its [rootView] and the [listener] told of a tap.
 */
class SalePageListFragment : Fragment() {
    fun interface OnSalePageClickListener {
        fun onSalePageClick(salePage: ProductInfo)
    }

    lateinit var mData: ProductInfo
    lateinit var rootView: View
    var listener: OnSalePageClickListener? = null
}
