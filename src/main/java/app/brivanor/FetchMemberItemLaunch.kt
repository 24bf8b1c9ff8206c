/*
 * Launches a coroutine that collects the current shop's VIP member item into
 * VipMemberItemCollector.
 */
package app.brivanor

import api.coroutines.PromotionApi
import app.rx.ErrorHandler
import app.shopconfig.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun CoroutineScope.fetchMemberItemLaunch(showError: Boolean = true, viewModel: BrivaNorViewModelV3, durationMs: Long, appVersion: String) = launch {
    try {
        viewModel.repo.getVipMemberItem(AppConfig.getShopId(), durationMs, memberApiVersion = 2, appVer = appVersion).collect(
            VipMemberItemCollector(viewModel)
        )
    } catch (t: Throwable) {
        // Any Throwable from the fetch or the collection is caught, and it reaches ErrorHandler
        // only when showError is true.
        if (showError) ErrorHandler.handleError(t)
    }
}
