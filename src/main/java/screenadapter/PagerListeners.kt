package screenadapter

import android.content.Intent
import android.net.Uri
import android.view.View
import com.torlanix.product.firstscreen.ProductFirstScreenFragment
import res.StringResources
import share.ShareIntent
import share.Shareable

/** A tap on the price asks the host to open the SKU choice, as the SKU bar does when it is open. */
class PriceClickListener(private val fragment: ProductFirstScreenFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.skuSection?.expand == true) {
            fragment.pageListener?.onCartChanged()
        }
    }
}

/** Opens the product video's link ([url]) in the app that shows it. */
class VideoClickListener(private val fragment: ProductFirstScreenFragment) : (String) -> Unit {
    override fun invoke(url: String) {
        val activity = fragment.activity ?: return
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
