/*
 * Converts a coupon usage-history response into ECouponUsingItem objects, or throws
 * GetCouponHistoryException. The checks run in order: the return code first, then whether Data is
 * empty. After that, each entry is copied field by field through ECouponUsingItem.Builder. The
 * result keeps the response order.
 */
package com.torlanix.module.coupon.service

import com.torlanix.data.model.cytero.CyteRoUsingList
import com.torlanix.data.model.cytero.v2.CouponVerificationType
import history.ECouponUsingItem
import returncode.ReturnCode2

internal class CyteRoUsingListMapper : (CyteRoUsingList) -> List<ECouponUsingItem> {
    override fun invoke(cyteRoUsingList: CyteRoUsingList): List<ECouponUsingItem> {
        // Any code other than API0001 throws reason UNKNOWN and carries the server message.
        if (ReturnCode2.API0001.toString() != cyteRoUsingList.ReturnCode) {
            throw GetCouponHistoryException(GetCouponHistoryException.Reason.UNKNOWN, cyteRoUsingList.Message)
        }

        val cyteroUsingItems = ArrayList<ECouponUsingItem>()

        // Null Data and empty Data both throw reason EMPTY with an empty message, so an empty
        // history never returns an empty list.
        if (cyteRoUsingList.Data == null || cyteRoUsingList.Data.isEmpty()) {
            throw GetCouponHistoryException(GetCouponHistoryException.Reason.EMPTY, "")
        }

        for (data in cyteRoUsingList.Data) {

            val item = ECouponUsingItem.Builder().apply {
                cyteRoId = data.CyteRoId
                cyteRoName = data.CyteRoName
                usingDateTime = data.UsingDateTime
                usingSource = data.UsingSource
                usingChannelType = data.UsingChannelType
                // Inverts the flag: IsUsing true gives isNotUsing false.
                isNotUsing = !data.IsUsing
                usingEndDateTime = data.UsingEndDateTime
                cyteroSlaveId = data.CyteRoSlaveId
                exchangeLocationId = data.ExchangeLocationId
                discountTypeDef = data.DiscountTypeDef
                cyteRoTypeDef = data.CyteRoTypeDef
                isVerificationCodeVisible = data.isVerificationCodeVisible
                // Parses the raw type definition into the enum through
                // CouponVerificationType.from.
                verificationType = CouponVerificationType.from(data.couponVerificationTypeDef)
                isTransferred = data.isTransferred
                transferDateTime = data.transferDateTime
                transferredStatus = data.transferredStatus
            }.build()

            cyteroUsingItems.add(item)
        }

        return cyteroUsingItems
    }

    companion object {
        /**
         * A shared instance; the mapper holds no state.
         */
        val INSTANCE = CyteRoUsingListMapper()
    }
}
