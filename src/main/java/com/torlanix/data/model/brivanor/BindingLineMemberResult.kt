/*
 * Turns the LINE bind call's return code into an outcome, giving Unknown for any code other than
 * API0001 to API0010.
 */
package com.torlanix.data.model.brivanor

/** The outcome of binding the member's LINE account, from the bind call's return code. */
enum class BindingLineMemberResult {
    Success, SuccessWithoutCoupon, BindingDuplication, NoLineId, NoFriendNoCouponCampaign,
    NoFriendHaveCouponCampaign, HadTakenCoupon, CouponTakenOver, CellPhoneEmpty, NoRegister, Unknown,
    SystemError;

    /**
     * Codes must match exactly, so "api0001" or " API0001" both give Unknown.
     */
    companion object {
        /**
         * Lets Java callers write BindingLineMemberResult.from(code) without going through
         * Companion.
         */
        @JvmStatic
        fun from(returnCode: String): BindingLineMemberResult = when (returnCode) {
            "API0001" -> Success
            "API0002" -> SuccessWithoutCoupon
            "API0003" -> BindingDuplication
            "API0004" -> NoLineId
            "API0005" -> NoFriendNoCouponCampaign
            "API0006" -> NoFriendHaveCouponCampaign
            "API0007" -> HadTakenCoupon
            "API0008" -> CouponTakenOver
            "API0009" -> CellPhoneEmpty
            "API0010" -> NoRegister
            else -> Unknown
        }
    }
}
