/*
 * Loads the logged-in member's coupon usage list inside the given coroutine scope and shows a
 * loading indicator around the request. load drives the flow. rows turns the response into view
 * rows through CyteRoUsingListMapper, putting a separator between coupons and a footer stamped
 * with the current time at the end. A mapper or network failure becomes a message on the view
 * instead of rows.
 */
package app.coupon.history

import com.torlanix.data.model.cytero.CyteRoUsingList
import com.torlanix.data.model.gson.TorlanixDate
import com.torlanix.module.coupon.service.CyteRoUsingListMapper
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
        // A visitor who is not logged in gets no request and no loading indicator.
        if (!config.AppConfig.isLoggedIn()) return
        view.showLoading()
        scope.launch {
            try {
                // Only the API call runs on Dispatchers.IO. The view calls before and after it
                // stay on the scope's own dispatcher.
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
                // Runs on success and on both error paths, so the loading indicator never stays
                // up.
                view.hideLoading()
            }
        }
    }

    private fun rows(response: CyteRoUsingList): ArrayList<HistoryItem> {
        // A failed answer or one without coupons throws GetCouponHistoryException (CyteRoUsingListMapper).
        val items = CyteRoUsingListMapper.INSTANCE.invoke(response)
        val rows = ArrayList<HistoryItem>()
        for (item in items) {
            // A type-1 item goes before every coupon except the first. For example, three coupons
            // give five rows before the footer.
            if (rows.isNotEmpty()) rows.add(HistoryItem(1))
            rows.add(HistoryCouponItem(CouponHistoryData().apply {
                title = item.cyteRoName
                isExpired = item.isNotUsing
                // Each date field wraps the raw epoch-millisecond value from the response in
                // TorlanixDate.
                usedDate = TorlanixDate(timestamp = item.usingDateTime)
                expiredDate = TorlanixDate(timestamp = item.usingEndDateTime)
                channel = item.usingChannelType
                useSource = item.usingSource
                couponType = item.cyteRoTypeDef
                isTransferred = item.isTransferred
                transferredStatus = item.transferredStatus
                transferredDate = TorlanixDate(timestamp = item.transferDateTime)
            }))
        }
        // The footer always goes last, stamped with the current epoch milliseconds, meaning when
        // the rows were built.
        rows.add(HistoryFooterItem(System.currentTimeMillis()))
        return rows
    }
}
