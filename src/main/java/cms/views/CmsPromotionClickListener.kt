/*
 * Handles a click on one promotion page. It logs a CMS click with the host's page title and code,
 * then opens the promotion either through the promotion engine or as a regular promotion.
 */
package cms.views

import analytics.AnalyticsTracker
import android.view.View
import app.cms.CmsListenerHost
import base.R
import app.tracking.TrackingManager

class CmsPromotionClickListener(
    private val adapter: CmsPromotionPagerAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Requires the adapter's listener to be a ProductClickListener and its cmsData to be set;
        // position indexes cmsData.activity.cmsPromotionList.
        val listener =
            adapter.onPromotionClickListener as CmsListenerHost.ProductClickListener
        val promotion =
            adapter.cmsData!!.activity.cmsPromotionList[position]
        AnalyticsTracker.getInstance().trackCmsClick(
            listener.getHost().context.getString(R.string.fa_cms_activity002), "" + promotion.id,
            promotion.name, listener.getHost().pageTitle, listener.getHost().pageCode, null
        )
        if (promotion.isPromotionEngine) {
            TrackingManager.openPromotionEngine(
                listener.getHost().context, promotion.id, false
            )
        } else {
            TrackingManager.openPromotion(
                listener.getHost().context, promotion.id, false
            )
        }
    }

}
