/*
 * Fetches a shop's product brand list from GraphQL on the IO dispatcher and turns it into
 * BrandListData made of BrandGroups. Each sorted-list entry becomes a group under its key, holding
 * BrandTags built from its tag fragments. Missing names or logos become empty strings.
 */
package app.productbrand

import com.torlanix.graphql.api.productBrand.Android_getProductBrandListQuery

import app.shopconfig.AppConfig

import graphql.executeQuery

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import model.BrandGroup
import model.BrandListData
import model.BrandTag

class BrandListRepo(shopId: Int) {

    /**
     * The shop id sent with each query, read from AppConfig when the repo is created.
     */
    val shopId = AppConfig.getShopId()

    suspend fun fetchBrandList(): BrandListData {
        val query = Android_getProductBrandListQuery(shopId)

        val response = withContext(Dispatchers.IO) {
            executeQuery(query)
        }

        // A null response, data or brand list yields BrandListData(0).
        val productBrandListData = response?.data?.productBrandList ?: return BrandListData(0)

        val brandList = productBrandListData.sortedList?.mapNotNull { sortedListItem ->
            val key = sortedListItem?.key ?: return@mapNotNull null
            val tags = sortedListItem.value?.mapNotNull { valueItem ->
                val tag = valueItem?.fragments?.productBrandTag
                // Tags without a tagKey are left out of their group.
                val tagKey = tag?.tagKey ?: return@mapNotNull null
                BrandTag(
                    tag.name ?: "",
                    // Logo URLs are always served over https
                    tag.logoImageUrl?.let { imageUrl ->
                        if (imageUrl.startsWith("https://")) {
                            imageUrl
                        } else if (imageUrl.startsWith("http://")) {
                            imageUrl.replace("http://", "https://")
                        } else {
                            "https://$imageUrl"
                        }
                    } ?: "",
                    tagKey
                )
            } ?: emptyList()
            // Groups without any usable tag are skipped
            if (tags.isNotEmpty()) BrandGroup(key, tags) else null
        } ?: emptyList()

        return BrandListData(brandList)
    }
}
