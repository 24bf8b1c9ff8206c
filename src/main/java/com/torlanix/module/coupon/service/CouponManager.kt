/*
 * createCoupon fills a Coupon.Builder with the detail's id and name and picks its status from the
 * member's held ids. The companion's checks each compare a type definition string with one fixed
 * name.
 */
package com.torlanix.module.coupon.service

import com.torlanix.data.model.cytero.CyteRoDetail
import com.torlanix.data.model.cytero.CyteRoMemberCyteRoStatusList
import couponmodel.Coupon
import java.util.Date

/** Builds the screens' coupon from the server's detail: collected when the member holds its id. */
class CouponManager {
    fun createCoupon(detail: CyteRoDetail, statusList: CyteRoMemberCyteRoStatusList, now: Date, key: String?,
                     title: String?, subtitle: String?, memberCollectionIds: List<String>): Coupon =
        Coupon(Coupon.Builder().apply {
            id = detail.Id
            name = detail.Name ?: ""
            // The held ids are strings, so the numeric id is turned to text before the lookup: id
            // 42 is collected only when the list holds "42".
            status = if (memberCollectionIds.contains(detail.Id.toString())) Coupon.Status.COLLECTED else Coupon.Status.AVAILABLE
        })

    /**
     * Each check ignores case, so "OFFLINE" and "Offline" both count as offline.
     */
    companion object {
        @JvmStatic
        fun isOfflineType(typeDef: String) = typeDef.equals("offline", true)

        @JvmStatic
        fun isSerialCodeType(typeDef: String) = typeDef.equals("serialcode", true)

        @JvmStatic
        fun isThirdPartyCodeType(typeDef: String) = typeDef.equals("thirdpartycode", true)
    }
}
