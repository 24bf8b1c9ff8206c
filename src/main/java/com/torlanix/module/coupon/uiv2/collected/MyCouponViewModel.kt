/*
 * Holds the member's coupons as Compose state and fills it from CouponV2Repo.myCoupons on the IO
 * dispatcher, inside the scope it is given. A successful load replaces the list and the filter
 * groups, then clears the message. A failed load keeps the old list and shows the exception's
 * message. shown applies the type filter at read time, so changing the filter needs no reload.
 */
package com.torlanix.module.coupon.uiv2.collected

import androidx.compose.runtime.mutableStateOf
import com.torlanix.data.model.cytero.CyteRoDetail
import com.torlanix.data.model.cytero.v2.CouponFilterSetting
import com.torlanix.data.model.cytero.v2.CouponType
import com.torlanix.module.coupon.uiv2.main.CouponV2Repo
import com.torlanix.module.coupon.uiv2.main.filter.data.SelectedCouponFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The member's coupons tab. */
class MyCouponViewModel(private val scope: CoroutineScope, private val repo: CouponV2Repo) {
    val coupons = mutableStateOf<List<CyteRoDetail>>(emptyList())
    val message = mutableStateOf<String?>(null)
    val filter = mutableStateOf(SelectedCouponFilter())
    /** The filter groups the server's list offers. */
    var filterSetting = CouponFilterSetting()
    var isLoaded = false

    /** The coupons the filter lets through. */
    fun shown(): List<CyteRoDetail> = coupons.value.filter {
        filter.value.type == CouponType.All || CouponType.from(it.TypeDef) == filter.value.type
    }

    fun load() {
        // While logged out nothing is requested, and isLoaded keeps its current value.
        if (!config.AppConfig.isLoggedIn()) return
        scope.launch {
            try {
                val (list, setting) = withContext(Dispatchers.IO) { repo.myCoupons() }
                coupons.value = list
                filterSetting = setting
                isLoaded = true
                message.value = null
            } catch (e: Exception) {
                message.value = e.message
            }
        }
    }

    /**
     * Only the list and isLoaded are cleared; the message, the filter and the filter groups stay
     * as they are.
     */
    fun reset() {
        coupons.value = emptyList()
        isLoaded = false
    }
}
