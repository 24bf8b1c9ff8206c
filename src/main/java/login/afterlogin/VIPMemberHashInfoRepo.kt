/*
 * Requests the VIP member hash info for the configured shop on the IO dispatcher. It returns the
 * response body, which is null when the response has none.
 */
package login.afterlogin

import api.requestVipMemberHashInfo
import com.torlanix.data.model.login.GetVIPMemberHashInfoResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.shopconfig.AppConfig

class VIPMemberHashInfoRepo {
    suspend fun getVIPMemberHashInfo(): GetVIPMemberHashInfoResponse? {
        val shopId = AppConfig.getShopId()
        return withContext(Dispatchers.IO) {
            requestVipMemberHashInfo(shopId)
        }.body()
    }
}
