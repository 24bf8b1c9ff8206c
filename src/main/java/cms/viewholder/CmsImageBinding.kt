package cms.viewholder

import android.view.View
import android.widget.ImageView
import app.util.ImageLoader
import com.torlanix.cms.views.CmsImageView
import com.torlanix.data.model.cms.model.data.CmsBannerMaterial

/**
 * Shows one banner image in a CmsImageView: its size (or the full width when the size is
 * unknown), the picture, and a tap that hands the material to [onClick]. No material hides the view.
 */
internal object CmsImageBinding {

    fun bind(view: CmsImageView, material: CmsBannerMaterial?, onClick: (CmsBannerMaterial) -> Unit) {
        if (material == null) {
            view.visibility = View.INVISIBLE
            view.setOnClickListener(null)
            return
        }
        if (material.imgHeight != 0) {
            view.picHeight = material.imgHeight
            view.picWidth = material.imgWidth
            view.percentage = null
        } else {
            view.percentage = 1.0
        }
        view.scaleType = ImageView.ScaleType.FIT_CENTER
        view.contentDescription = material.altText
        ImageLoader.getInstance(view.context).showImage(view, material.imgUrl)
        view.visibility = View.VISIBLE
        view.setOnClickListener { onClick(material) }
    }
}
