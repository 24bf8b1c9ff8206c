package tracking

import analytics.AnalyticsTracker
import com.torlanix.data.model.recommendprodcut.RecommendProductTrackingInfo
import productcard.model.ClickInfo

/**
 * Tracks taps on recommended products as product clicks, under the recommendation's tracking code
 * and on the page it was shown on.
 */
class RecommendProductTracker {

    /**
     * The tapped product [clickInfo] of a recommendation with [trackingInfo]; an empty content
     * source or uuid is sent as null, as the CMS product rows do.
     */
    fun track(clickInfo: ClickInfo, trackingInfo: RecommendProductTrackingInfo) {
        AnalyticsTracker.getInstance().primaryTracker?.trackProductClick(
            trackingInfo.trackingCode,
            clickInfo.salePageId.toString(),
            clickInfo.title,
            trackingInfo.redirectTitle,
            null,
            null,
            trackingInfo.categoryType.ifEmpty { null },
            trackingInfo.contentSource.ifEmpty { null },
            trackingInfo.uuid.ifEmpty { null }
        )
    }
}
