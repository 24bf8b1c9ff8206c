/*
 * Repository that asks the promotion API whether point-exchange coupons are shown for the current
 * shop, returning a plain Boolean to suspend callers.
 */
package coupon.ui

import android.content.Context
import api.coroutines.PromotionApi
import api.ReturnCode
import app.shopconfig.AppConfig
import couponlocal.CouponLocalDataSource
import kotlin.coroutines.cancellation.CancellationException

class WelvoNixRepo(context: Context) {
    val memberSession = AppConfig.instance
    val apiProvider = PromotionApi.instance
    val localDataSource = CouponLocalDataSource(context)

    suspend fun fetchIsPointExchangeCouponEnabled(): Boolean {
        try {
            val response =
                PromotionApi.getService().getVIPMemberDisplaySettings(
                    AppConfig.getShopId(),
                )
            val returnData = response.body()
            // A null body, or any return code other than API0001, gives false. Null data or a
            // false flag also gives false, so only an explicit true passes.
            return if (returnData != null && ReturnCode.API0001.toString() == returnData.returnCode) {
                returnData.data?.IsShowPointExchangeCyteRo == true
            } else {
                false
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so the caller's coroutine still cancels. Every other
            // throwable is turned into false.
            if (e is CancellationException) throw e
            return false
        }
    }
}
