/*
 * Builds a popup ad from the CMS header query. The first header entry's raw attributes are parsed
 * as PopupAdJson with the shared Gson instance, and the first config item fills a PopupAdWrapper.
 */
package app.callbacks

import cms.CmsAttributes
import com.torlanix.graphql.api.GetCmsHeaderQuery
import com.torlanix.popupad.PopupAdWrapper
import popupconfig.PopupAdJson

object CmsHeaderToPopupAd : ((GetCmsHeaderQuery.Data) -> PopupAdWrapper) {
    override fun invoke(data: GetCmsHeaderQuery.Data): PopupAdWrapper {
        val imageRoutePath = data.cmsTheme?.imageRoutePath
        val pda = data
            .cmsTheme?.header?.data?.firstOrNull()?.attributes?.let { attrs ->
                val popupAdJson: PopupAdJson = CmsAttributes.gson.fromJson(attrs.raw, PopupAdJson::class.java)
                popupAdJson
            }?.config?.items?.firstOrNull()
        // A missing level, such as no header data or no config items, returns a default
        // PopupAdWrapper(). Otherwise missing fields fall back to empty strings, zero, or a daily
        // frequency of 1.
        return pda?.let {
            PopupAdWrapper(
                title = pda.title ?: "",
                summary = pda.subtitle ?: "",
                imageUrl = pda.imagePath?.let { imageRoutePath + it } ?: "",
                buttonText = pda.buttonText ?: "",
                link = pda.link ?: "",
                priority = pda.priority ?: 0,
                width = pda.size?.width ?: 0,
                height = pda.size?.height ?: 0,
                trackingId = pda.trackingId ?: "",
                displayFrequencyPerDay = pda.frequency ?: 1
            )
        } ?: PopupAdWrapper()
    }
}
