/*
 * Fetches the shop's new coupon center switch on the IO dispatcher, stores it in the use case,
 * then acts on the return code.
 */
package welcomepage

import api.coroutines.FetchNewCouponCenterSwitch
import app.async.withErrorMapping
import app.shopconfig.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WelcomePageViewModel.welcomeCouponCenterSync() {
    val nccs = withErrorMapping(loadingState.onError) {
        val shopConfig = AppConfig.getShopId()
        withContext(Dispatchers.IO) {
            FetchNewCouponCenterSwitch(shopConfig)
        }
    }

    // This is stored before the code check, so the switch is recorded even for failing codes, and
    // it is false when data is null.
    usecase.setNewCouponCenterFunctionSwitch(nccs.data ?: false)

    // API0001 returns normally, API0009 throws what onFatal returns, and any other code throws
    // what onError returns.
    when (nccs.returnCode) {
        "API0001" -> return
        "API0009" -> {
            throw loadingState.onFatal(Exception("fetchNewCouponCenterConfig returnCode: ${nccs.returnCode}"))
        }
        else -> {
            throw loadingState.onError(Exception("fetchNewCouponCenterConfig returnCode: ${nccs.returnCode}"))
        }
    }
}
