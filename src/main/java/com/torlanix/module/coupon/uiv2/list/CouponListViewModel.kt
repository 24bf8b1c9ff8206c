package com.torlanix.module.coupon.uiv2.list

import androidx.compose.runtime.mutableStateOf
import com.torlanix.data.model.cytero.CyteRoListItem
import com.torlanix.data.model.cytero.v2.CouponFilterSetting
import com.torlanix.data.model.cytero.v2.CouponType
import com.torlanix.module.coupon.uiv2.main.CouponV2Repo
import com.torlanix.module.coupon.uiv2.main.filter.data.SelectedCouponFilter
import coupon.ui.CouponErrorMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The shop's coupons tab: the list, the filter, taking a coupon. */
class CouponListViewModel(private val scope: CoroutineScope, private val repo: CouponV2Repo) {
    val coupons = mutableStateOf<List<CyteRoListItem>>(emptyList())
    val message = mutableStateOf<String?>(null)
    val filter = mutableStateOf(SelectedCouponFilter())
    /** The filter groups the server's list offers. */
    var filterSetting = CouponFilterSetting()
    var isLoaded = false

    /** The coupons the filter lets through. */
    fun shown(): List<CyteRoListItem> = coupons.value.filter {
        filter.value.type == CouponType.All || CouponType.from(it.TypeDef) == filter.value.type
    }

    fun load() {
        scope.launch {
            try {
                val (list, setting) = withContext(Dispatchers.IO) { repo.shopCoupons() }
                coupons.value = list
                filterSetting = setting
                isLoaded = true
            } catch (e: Exception) {
                // The failure is logged and shown by its error code (CouponErrorMapper, API 004).
                message.value = CouponErrorMapper().api004Handler(e).display
            }
        }
    }

    fun reset() {
        coupons.value = emptyList()
        isLoaded = false
    }

    /** Takes [couponId]; the server's message is shown and the list read again, then [onTaken] runs. */
    fun take(couponId: Long, onTaken: () -> Unit) {
        scope.launch {
            try {
                val result = withContext(Dispatchers.IO) { repo.take(couponId) }
                message.value = result.message
                load()
                if (result.returnCode == "API0001") onTaken()
            } catch (e: Exception) {
                message.value = e.message
            }
        }
    }
}
