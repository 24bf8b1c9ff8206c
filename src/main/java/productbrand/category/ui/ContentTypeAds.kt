/*
 * Tags every ad item with the same fixed content type, "ads", whatever the item holds.
 */
package productbrand.category.ui

import productbrand.category.model.AdItem

class ContentTypeAds : (AdItem) -> Any {

    override fun invoke(item: AdItem): Any {
        return "ads"
    }

    companion object {

        val Instance = ContentTypeAds()
    }
}
