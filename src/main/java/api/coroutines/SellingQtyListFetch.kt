/*
 * Posts SKU ids as one comma-joined string and returns the selling-quantity data that
 * ApiResult.from yields from the response.
 */
package api.coroutines

import com.torlanix.data.model.salepage.SellingQtyListData
import com.torlanix.data.model.salepage.SkuPostRawData
import dm.ApiResult

class SellingQtyListFetch(private val skuIds: List<Int>) {
    suspend fun fetch(): SellingQtyListData {
        // Turns "[1, 2, 3]" into "1,2,3"
        val skuString = skuIds
            .toString()
            .replace("[\\s\\[\\]]".toRegex(), "")
        val rawData = SkuPostRawData(skuString)
        return ApiResult.from(PromotionApi.webApiService.getSellingQtyListNew(rawData))
    }
}
