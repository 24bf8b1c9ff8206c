/*
 * Binds a grid banner row from non-null CmsBannerColumnsData. It always applies the space-info
 * background and padding. Unless the title is hidden, it then fills each image child that has a
 * matching banner material with sizing, a click listener and an ImageLoader request. Unlike the
 * columns holder, left and right padding stay at 10dp, and only top and bottom follow custom
 * percentages of screen height. columnsView must be assigned before bind.
 */
package cms.viewholder

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import app.callbacks.DrawableRes2
import app.cms.module.CmsBannerColumnsData
import app.util.ImageLoader
import app.cms.CmsListenerHost
import com.torlanix.cms.views.CmsColumnsView
import com.torlanix.cms.views.CmsImageView
import common.CommonResIds

class CmsBannerGridViewHolder(view: View) : CmsViewHolder(view) {
    lateinit var columnsView: CmsColumnsView
    lateinit var itemClickListener: CmsListenerHost.CmsBannerClickListener
    override fun bind(data: Any?) {
        // Null or differently typed data throws here instead of skipping the bind.
        val model = data as CmsBannerColumnsData
        val cmsBanner = model.banner
        val height = itemView.resources.displayMetrics.heightPixels
        val backgroundColor = cmsBanner.cmsSpaceInfo.backgroundColor
        // Space info is read without null checks, and parseColor throws IllegalArgumentException
        // on an unparseable color.
        itemView.setBackgroundColor(Color.parseColor(backgroundColor))
        val left = CmsViewUtils.dpToPx(itemView, 10f)
        val right = CmsViewUtils.dpToPx(itemView, 10f)
        var top = CmsViewUtils.dpToPx(itemView, 5f)
        var bottom = CmsViewUtils.dpToPx(itemView, 5f)
        if (cmsBanner.cmsSpaceInfo.spacingSetting.equals(
                "custom",
                ignoreCase = true
            )
        ) {
            // For example, paddingBottom 5 on a 2000 px tall screen gives 5 * 2000 / 100 = 100 px;
            // a null value keeps the 5dp default.
            if (cmsBanner.cmsSpaceInfo.paddingBottom != null) {
                bottom = cmsBanner.cmsSpaceInfo.paddingBottom.toInt() * height / 100
            }
            // A turned-on title keeps the default top padding.
            if (cmsBanner.cmsSpaceInfo.paddingTop != null && cmsBanner.cmsTitle?.isTurnOn != true) {
                top = cmsBanner.cmsSpaceInfo.paddingTop.toInt() * height / 100
            }
        }
        // A hidden title zeroes the padding and leaves the image children as they were.
        if (cmsBanner.cmsTitle?.isHide == true) {
            columnsView.visibility = View.GONE
            itemView.setPadding(0, 0, 0, 0)
        } else {
            columnsView.visibility = View.VISIBLE
            itemView.setPadding(left, top, right, bottom)
            val columnCount = columnsView.childCount
            for (i in 0 until columnCount) {
                val cmsImageView = columnsView.getChildAt(i)
                // The material list is asserted non-null as soon as an image child exists;
                // children past its size are left unchanged.
                if (cmsImageView is CmsImageView && cmsBanner.cmsBannerMaterial!!.size - 1 >= i) {
                    val cmsBanners = cmsBanner.cmsBannerMaterial!![i]
                    // A zero height switches to percentage 1.0 instead of explicit dimensions.
                    if (cmsBanners.imgHeight != 0) {
                        cmsImageView.picHeight = cmsBanners.imgHeight
                        cmsImageView.picWidth = cmsBanners.imgWidth
                        cmsImageView.percentage = null
                    } else {
                        cmsImageView.percentage = 1.0
                    }
                    cmsImageView.setOnClickListener(CheckRadioListener(this, cmsBanners))
                    val context: Context = itemView.context
                    val imgUrl = cmsBanners.imgUrl
                    val isPresetImg = cmsBanners.isPresetImage
                    // Preset images with a URL are fit-centered over bg_default. Otherwise
                    // ic_cms_nodata is passed as the last drawable, and non-preset items turn
                    // INVISIBLE but keep their layout slot.
                    if (imgUrl != null && isPresetImg) {
                        cmsImageView.scaleType = ImageView.ScaleType.FIT_CENTER
                        ImageLoader
                            .getInstance(context)
                            .loadImageWithSize(
                                imgUrl,
                                cmsImageView,
                                CommonResIds.bg_default,
                                CommonResIds.bg_default
                            )
                        cmsImageView.visibility = View.VISIBLE
                    } else {
                        cmsImageView.scaleType = ImageView.ScaleType.CENTER
                        ImageLoader
                            .getInstance(context)
                            .loadImageWithSize(
                                imgUrl,
                                cmsImageView,
                                CommonResIds.bg_default,
                                DrawableRes2.ic_cms_nodata
                            )
                        cmsImageView.visibility = when (isPresetImg) {
                            true -> View.VISIBLE
                            false -> View.INVISIBLE
                        }
                    }
                }
            }
        }
    }
}
