package com.torlanix.data.model.brivanor

import app.brivanor.LineBindingFlow

// The LINE joining reward as the entry pop-up reads it (ShowLineBindingDialogLambda):
// the coupons the member gets for binding LINE (GetLineJoiningRewardInfo's list).

class LineJoiningRewardInfoData(val lineReward: LineReward?)

class LineReward(val lineJoiningReward: JoiningRewards?)

class JoiningRewards(val cyteRoList: List<LineBindingFlow.JoiningReward>?)

/** A joining coupon's discount type; [code] is the reward's DiscountTypeDef. */
enum class LineDiscountTypeDef(val code: Int) {
    Unknown(0), ByPrice(1), ByPercent(2), Gift(3), FreeShippingByPrice(4), FreeShippingByPercent(5), FreeShipping(6);

    companion object {
        @JvmStatic
        fun from(code: Int): LineDiscountTypeDef = values().firstOrNull { it.code == code } ?: Unknown
    }
}
