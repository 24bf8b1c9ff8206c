package cms.viewholder

import android.view.View
import app.cms.CmsListenerHost
import com.torlanix.cms.views.CmsColumnsView
import com.torlanix.cms.views.CmsImageView

/**
 * One-image banner row: the banner's first image across the row. The adapter sets the views and
 * the listener.
 */
class CmsColumnsOneViewHolder(itemView: View) : CmsViewHolder(itemView) {

    var itemClickListener: CmsListenerHost.CmsBannerClickListener? = null
    lateinit var columnsView: CmsColumnsView
    lateinit var img1: CmsImageView

    override fun bind(data: Any?) {
        val banner = CmsBannerRows.banner(data)
        if (!CmsBannerRows.applySpace(itemView, columnsView, banner)) return
        CmsImageBinding.bind(img1, banner.cmsBannerMaterial.firstOrNull()) { itemClickListener?.onBannerClick(it) }
    }
}
