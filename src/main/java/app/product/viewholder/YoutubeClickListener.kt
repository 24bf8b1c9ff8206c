/*
 * On click, logs a product-page YouTube event and opens the item's link through the owner
 * fragment's activity.
 */
package app.product.viewholder

import android.view.View
import res.StringResources
import link.LinkParser
import analytics.AnalyticsTracker
import navigation.ActivityUtils
import app.product.listeners.ShareTarget
import productitem.YoutubeItem

internal class YoutubeClickListener(private val owner: ShareController, private val data: YoutubeItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Nothing happens while the owner has no share state.
        val shareTarget = owner.shareState ?: return
        // If both youtubeUrl and fallbackUrl are null, this throws NullPointerException.
        val url = data.youtubeUrl ?: data.fallbackUrl!!
        val fragment = (shareTarget as ShareTarget).fragment
        // A fragment that is not attached to an activity ends the click here, before the analytics
        // event is sent.
        val activity = fragment.activity ?: return
        AnalyticsTracker.getInstance().sendGaEvent(
            fragment.getString(StringResources.ga_category_product_page),
            fragment.getString(StringResources.ga_action_product_page_click_youtube)
        )
        val link = LinkParser(url).parse()
        // The analytics event is already sent, so a URL that LinkParser cannot parse is still
        // counted even though no link opens.
        if (link != null) {
            ActivityUtils.openLink(activity, link)
        }
    }
}
