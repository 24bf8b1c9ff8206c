/*
 * Renders a full-width, cropped promotional image that records a promotion click when tapped and
 * then opens the ad's link. The image is clickable only when the ad has a non-empty link. The
 * analytics event combines two localized names with the brand id, ad title and image URL.
 */
package productbrand.category.ui

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.R.string as StringResources
import analytics.AnalyticsTracker
import productbrand.category.model.AdItem
import image.CardImage
import sp.ActivityUtils
import app.util.UrlUtils
import u3.BannerServices
import navigation.ActivityNavigator

@Composable
fun ProductBrandAdsBanner(brandId: String, promotionData: AdItem) {
    val context = LocalContext.current
    CardImage(
        imageUrl = promotionData.imageUrl,
        imageDescription = "ads_banner",
        modifier = Modifier
            .padding(vertical = 2.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(enabled = !promotionData.linkUrl.isNullOrEmpty()) {
                val bannerName = context.getString(StringResources.fa_brand_banner_ad)
                val sectionName = context.getString(StringResources.fa_brand_sale_page)
                AnalyticsTracker.getInstance().trackPromotionClick(
                    bannerName,
                    "",
                    promotionData.title,
                    sectionName,
                    brandId,
                    promotionData.imageUrl
                )
                val linkUrl = promotionData.linkUrl
                // The enabled flag above already blocks clicks for null or empty links. This null
                // check lets the compiler treat linkUrl as non-null.
                if (linkUrl != null) {
                    // A registered action handles the link first; otherwise it is routed by URL type
                    val action = BannerServices.actionResolver?.resolveAction(linkUrl)
                    if (action != null) {
                        action.launch(context)
                    } else if (UrlUtils.isAppUrl(linkUrl)) {
                        // Requires the composition's context to be an Activity; any other context
                        // makes this cast throw.
                        ActivityNavigator.navigate(context as Activity, linkUrl)
                    } else {
                        ActivityUtils.openUrl(context, linkUrl, false)
                    }
                }
            },
        contentScale = ContentScale.Crop
    )
}
