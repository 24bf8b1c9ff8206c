package cms.viewholder

import android.view.View
import com.torlanix.data.model.cms.model.data.CmsBannerMaterial

/**
 * A tap on one image of a banner row: hands the image's material to the row's banner listener.
 * [actionType] 0 is the only kind banner rows use.
 */
class CmsBannerImageClickListener(
    private val holder: CmsBannerViewHolder,
    private val material: CmsBannerMaterial,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.itemClickListener?.onBannerClick(material)
    }
}

/** A tap on one image of a centered banner row: hands the material to the row's banner listener. */
class CmsBannerCenterClickListener(
    private val holder: CmsBannerCenterViewHolder,
    private val material: CmsBannerMaterial
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.itemClickListener?.onBannerClick(material)
    }
}

/** A tap on one image of a banner grid row: hands the material to the row's banner listener. */
class CheckRadioListener(
    private val holder: CmsBannerGridViewHolder,
    private val material: CmsBannerMaterial
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.itemClickListener.onBannerClick(material)
    }
}
