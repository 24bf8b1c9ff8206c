/*
 * Binds a catering reservation module: a reservation view, an optional background image and an
 * optional built-in title. The three views are looked up lazily through ViewFinder. A null item,
 * an empty service list or the feature being disabled in AppConfig hides all three and stops.
 * Otherwise bind chooses an image or colour background and sets the reservation view's margins
 * from dp defaults and height percentages.
 */
package cms.viewholder

import android.graphics.Color
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.torlanix.cms.views.CmsReservationView
import com.torlanix.cms.views.CmsTitleView

import app.callbacks.IdRes2

import app.cms.module.CateringReservationItem

import app.config.AppConfig

import app.util.ImageLoader
import app.util.ViewFinder

import app.res.ColorRes

class CateringReservationViewHolder(itemView: View) : CmsViewHolder(itemView) {

    private val reservationView: Lazy<CmsReservationView> = ViewFinder(IdRes2.cms_reservation_view, itemView)

    private val backgroundImage: Lazy<ImageView> = ViewFinder(IdRes2.cms_item_image_background, itemView)

    private val titleView: Lazy<CmsTitleView> = ViewFinder(IdRes2.cms_build_in_title, itemView)

    override fun bind(item: Any?) {
        // The nullable cast lets a null item fall through to the hide branch instead of throwing.
        val cms = item as CateringReservationItem?

        if(cms == null || cms.cmsCateringReservation.reservationServiceList.isEmpty() || !AppConfig.productSettings().isCateringReservationEnabled) {
            reservationView.value.visibility = View.GONE
            backgroundImage.value.visibility = View.GONE
            titleView.value.visibility = View.GONE
            return
        }

        val cmsCateringReservation = cms.cmsCateringReservation

        reservationView.value.visibility = View.VISIBLE
        backgroundImage.value.visibility = View.VISIBLE
        titleView.value.visibility = View.VISIBLE

        reservationView.value.setup(cmsCateringReservation)

        val cmsSpaceInfo = cmsCateringReservation.cmsSpaceInfo

        // The match is case-sensitive, so only exactly "image" loads the picture.
        if (cmsSpaceInfo.backgroundType == "image") {
            ImageLoader.getInstance(itemView.context).showImage(
                backgroundImage.value,
                cmsSpaceInfo.backgroundImage?.imageUrl
            )
            backgroundImage.value.visibility = View.VISIBLE
            itemView.setBackgroundColor(itemView.context.getColor(ColorRes.transparent))
        } else {
            // INVISIBLE keeps the image's layout space; the row colour shows instead.
            backgroundImage.value.visibility = View.INVISIBLE
            itemView.setBackgroundColor(Color.parseColor(cmsSpaceInfo.backgroundColor))
        }

        var paddingTop = itemView.dpToPx(5.0f)
        var paddingBottom = itemView.dpToPx(5.0f)
        var paddingLeft = itemView.dpToPx(5.0f)
        var paddingRight = itemView.dpToPx(10.0f)

        val displayMetrics = itemView.resources.displayMetrics
        val height = displayMetrics.heightPixels

        // Unlike the other holders, these percentages apply whatever spacingSetting says: 1 on a
        // 2000-pixel screen gives 20 px.
        cms.cmsCateringReservation.cmsSpaceInfo.paddingBottom?.let {
            paddingBottom = it * height / 100
        }

        cms.cmsCateringReservation.cmsSpaceInfo.paddingTop?.let {
            paddingTop = it * height / 100
        }

        val layoutParams = reservationView.value.layoutParams
        // Throws if the reservation view's layout params are not ConstraintLayout ones.
        val marginLayoutParams = layoutParams as ConstraintLayout.LayoutParams

        // The title appears only when it is both built-in and turned on. The top margin then uses
        // the dpToPx(5) value instead of the top percentage, and both side margins use the
        // dpToPx(10) value in every branch.
        if (cms.cmsCateringReservation.title.isBuildIn && cms.cmsCateringReservation.title.isTurnOn) {
            titleView.value.visibility = View.VISIBLE
            titleView.value.setupCmsTitle(cms.cmsCateringReservation.title)

            marginLayoutParams.setMargins(paddingRight, paddingLeft, paddingRight, paddingBottom)
        } else {
            titleView.value.visibility = View.GONE
            marginLayoutParams.setMargins(paddingRight, paddingTop, paddingRight, paddingBottom)
        }

        // "default" spacing overrides both branches: 10 dp sides and the 5 dp value for top and
        // bottom, so any percentages are dropped.
        if(cmsCateringReservation.cmsSpaceInfo.spacingSetting == "default") {
            marginLayoutParams.setMargins(paddingRight, paddingLeft, paddingRight, paddingLeft)
        }

        // Reassigning the params makes the margin change take effect.
        reservationView.value.layoutParams = marginLayoutParams
    }
}
