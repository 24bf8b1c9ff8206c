/*
 * Turns a coupon-detail API response into a CyteRoDetail, or throws GetCouponDetailException.
 * WelvoNixRepo.getCyteRoDetail uses it inside its Single chain.
 */
package com.torlanix.module.coupon.service

import com.torlanix.data.model.cytero.CyteRoDetail
import com.torlanix.data.model.cytero.CyteRoIncludeDetail
import returncode.ReturnCode2

internal class CouponDetailMapper(private val slaveId: Long) : (CyteRoIncludeDetail) -> CyteRoDetail {
    override fun invoke(cyteRoIncludeDetail: CyteRoIncludeDetail): CyteRoDetail {
        // API0001 returns the detail tagged with slaveId. API0009 throws with reason EMPTY,
        // API0002 throws with the server message, and any other code throws the default exception.
        when (ReturnCode2.from(cyteRoIncludeDetail.ReturnCode)) {
            ReturnCode2.API0001 -> {
                val couponDetail = cyteRoIncludeDetail.CyteRoDetail
                    ?: throw GetCouponDetailException()

                // Writes SlaveId onto the response object itself. WelvoNixRepo passes the
                // requested cyteRoId here.
                couponDetail.SlaveId = slaveId

                return couponDetail
            }
            ReturnCode2.API0009 ->
                throw GetCouponDetailException(GetCouponDetailException.Reason.EMPTY)
            ReturnCode2.API0002 ->
                throw GetCouponDetailException(cyteRoIncludeDetail.Message)
            else ->
                throw GetCouponDetailException()
        }
    }
}
