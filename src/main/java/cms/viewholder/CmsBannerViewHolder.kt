/*
 * Binds a banner row whose image children each show one banner material, with padding and
 * background taken from the item's space info. Default padding is 10 dp at the sides and 5 dp at
 * top and bottom. Custom spacing can replace top and bottom with a share of screen height. A
 * hidden title removes the columns view and zeroes padding. Otherwise every CmsImageView child
 * with a material at its index gets sizing, a click listener and an image load. Preset images are
 * stretched with FIT_XY to fill the view.
 */
package cms.viewholder

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import app.callbacks.DrawableRes2
import app.cms.module.CmsBannerItemData
import app.res.CommonResIds
import app.util.ImageLoader
import app.cms.CmsListenerHost
import com.torlanix.cms.views.CmsColumnsView
import com.torlanix.cms.views.CmsImageView

class CmsBannerViewHolder(view: View?) : CmsViewHolder(view) {

    /**
     * Lateinit: it has to be assigned before bind, or the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var columnsView: CmsColumnsView

    var itemClickListener: CmsListenerHost.CmsBannerClickListener? = null

    override fun bind(items: Any?) {
        // Any item that is not a CmsBannerItemData makes this cast throw ClassCastException.
        items as CmsBannerItemData
        val banner = items.banner
        val cmsSpaceInfo = banner.cmsSpaceInfo
        val deviceHeight = itemView.resources.displayMetrics.heightPixels
        // Color.parseColor throws IllegalArgumentException on a backgroundColor it cannot parse.
        itemView.setBackgroundColor(Color.parseColor(cmsSpaceInfo.backgroundColor))

        var paddingLeft = CmsViewUtils.dpToPx(itemView, 10f)
        var paddingRight = CmsViewUtils.dpToPx(itemView, 10f)
        var paddingTop = CmsViewUtils.dpToPx(itemView, 5f)
        var paddingBottom = CmsViewUtils.dpToPx(itemView, 5f)

        // Under custom spacing, values count as percent of screen height, e.g. paddingTop 2 on a
        // 1600 px screen gives 2 * 1600 / 100 = 32 px after integer division.
        if (cmsSpaceInfo.spacingSetting.equals("custom", ignoreCase = true)) {
            if (cmsSpaceInfo.paddingBottom != null) {
                paddingBottom = cmsSpaceInfo.paddingBottom!! * deviceHeight / 100
            }
            // Top spacing is only overridden while the title is not turned on.
            if (cmsSpaceInfo.paddingTop != null && !banner.cmsTitle.isTurnOn) {
                paddingTop = cmsSpaceInfo.paddingTop!! * deviceHeight / 100
            }
        }

        // Hiding collapses the columns view with GONE and removes all row padding, so the row
        // takes only its background.
        if (banner.cmsTitle.isHide) {
            columnsView.visibility = View.GONE
            itemView.setPadding(0, 0, 0, 0)
        } else {
            columnsView.visibility = View.VISIBLE
            itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            for (i in 0 until columnsView.childCount) {
                val child = columnsView.getChildAt(i)
                if (child is CmsImageView) {
                    val cmsBannerMaterial = banner.cmsBannerMaterial
                    // Guards the index: with 3 children and 2 materials, the third child is left
                    // untouched.
                    if (cmsBannerMaterial.size - 1 >= i) {
                        val material = cmsBannerMaterial[i]
                        // Explicit width and height are used only when the height is nonzero;
                        // otherwise the percentage 1.0 drives sizing.
                        if (material.imgHeight != 0) {
                            child.setPicHeight(material.imgHeight)
                            child.setPicWidth(material.imgWidth)
                            child.setPercentage(null)
                        } else {
                            child.setPercentage(1.0)
                        }
                        child.setOnClickListener(CmsBannerImageClickListener(
                                this@CmsBannerViewHolder,
                                material,
                                0
                        ))

                        val context = itemView.context
                        var resId = CommonResIds.bg_default
                        var resNoImageId = DrawableRes2.ic_cms_nodata

                        // Only preset images with a URL are stretched and forced visible; in every
                        // other case the image is unscaled and stays invisible unless preset.
                        if (material.imgUrl != null && material.isPresetImage) {
                            child.scaleType = ImageView.ScaleType.FIT_XY
                            ImageLoader.getInstance(context).loadImageWithSize(material.imgUrl, child, resId, resId)
                            child.visibility = View.VISIBLE
                        } else {
                            child.scaleType = ImageView.ScaleType.CENTER

                            ImageLoader.getInstance(context).loadImageWithSize(material.imgUrl, child, resId, resNoImageId)
                            child.visibility = if (material.isPresetImage) View.VISIBLE else View.INVISIBLE
                        }
                    }
                }
            }
        }
    }
}
