/*
 * Accepts a member coupon-setup response whose code is API0001 and returns its message. Any other
 * return code throws CollectCouponException with reason UNKNOWN. WelvoNixRepo.collectCyteRo uses
 * it for collecting a coupon that is not a first download.
 */
package com.torlanix.module.coupon.service

import com.torlanix.data.model.cytero.MemberCouponSetupReturnData
import returncode.ReturnCode2

internal class MemberCouponSetupMapper : (MemberCouponSetupReturnData?) -> String {
    override fun invoke(memberCouponSetupReturnData: MemberCouponSetupReturnData?): String {

        if (memberCouponSetupReturnData == null || memberCouponSetupReturnData.returnCode != ReturnCode2.API0001.toString()) {
            throw CollectCouponException(CollectCouponException.Reason.UNKNOWN, memberCouponSetupReturnData!!.message, null)
        } else {
            return memberCouponSetupReturnData.message
        }
    }

    companion object {
        /**
         * A shared instance; the mapper holds no state.
         */
        val INSTANCE = MemberCouponSetupMapper()
    }
}
