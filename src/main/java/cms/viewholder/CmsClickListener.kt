package cms.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cms.CmsListenerHost
import com.torlanix.data.model.cms.model.data.CmsBannerMaterial
import productgrid.ProductGridHolder
import productwrapper.ProductWrapper

/**
 * Routes a click by actionType: 0 treats holder as a banner-columns holder and item as a nullable
 * banner material, any other value treats them as a product grid holder and a
 * ProductWrapper.ProductItem. A mismatched pairing throws ClassCastException on click.
 */
class CmsClickListener(val holder: RecyclerView.ViewHolder, val item: Any?, val actionType: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                val cmsBannerColumnsViewHolder = holder as CmsBannerColumnsViewHolder
                val cmsBanners = item as CmsBannerMaterial?
                (cmsBannerColumnsViewHolder.listener as CmsListenerHost.CmsBannerClickListener).onBannerClick(cmsBanners)
            }
            else -> {
                val productGridHolder = holder as ProductGridHolder
                val productWrapper = item as ProductWrapper
                productGridHolder.itemClickCallback.onItemClick(
                    (productWrapper as ProductWrapper.ProductItem).item,
                    productWrapper.position
                )
            }
        }
    }
}
