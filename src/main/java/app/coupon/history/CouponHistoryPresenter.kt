package app.coupon.history

import com.torlanix.data.model.cytero.CyteRoUsingList
import com.torlanix.data.model.gson.TorlanixDate
import com.torlanix.module.coupon.service.GetCouponHistoryException
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.retrofit.apiservice.CouponApiService
import couponmodel.CouponHistoryData
import historyitem.HistoryCouponItem
import historyitem.HistoryFooterItem
import historyitem.HistoryItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reads the member's coupon history from the server and hands the view its rows: the coupons
 * (a line between two), then the footer with the time it was read. Dates come as epoch milliseconds.
 */
class CouponHistoryPresenter(private val view: CouponHistoryView, private val scope: CoroutineScope) {

    fun load() {
        if (!config.AppConfig.isLoggedIn()) return
        view.showLoading()
        scope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    TorlaNixApiClient.create(CouponApiService::class.java)
                        .getCouponUsingList(app.shopconfig.AppConfig.getShopId(), app.config.AppConfig.getMemberId())
                }
                view.showCoupons(rows(response))
            } catch (e: GetCouponHistoryException) {
                view.showMessage(e.displayMessage)
            } catch (e: Exception) {
                view.showMessage(e.message)
            } finally {
                view.hideLoading()
            }
        }
    }

    private fun rows(response: CyteRoUsingList): ArrayList<HistoryItem> {
        if (response.ReturnCode != "API0001") {
            throw GetCouponHistoryException(GetCouponHistoryException.Reason.UNKNOWN, response.Message)
        }
        if (response.Data.isNullOrEmpty()) throw GetCouponHistoryException(GetCouponHistoryException.Reason.EMPTY, "")
        val rows = ArrayList<HistoryItem>()
        for (item in response.Data) {
            if (rows.isNotEmpty()) rows.add(HistoryItem(1))
            rows.add(HistoryCouponItem(CouponHistoryData().apply {
                title = item.CyteRoName
                isExpired = !item.IsUsing
                usedDate = TorlanixDate(timestamp = item.UsingDateTime)
                expiredDate = TorlanixDate(timestamp = item.UsingEndDateTime)
                channel = item.UsingChannelType
                useSource = item.UsingSource
                couponType = item.CyteRoTypeDef
                isTransferred = item.isTransferred
                transferredStatus = item.transferredStatus
                transferredDate = TorlanixDate(timestamp = item.transferDateTime)
            }))
        }
        rows.add(HistoryFooterItem(System.currentTimeMillis()))
        return rows
    }
}
