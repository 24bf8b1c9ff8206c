package app.clicklisteners

import com.torlanix.data.model.brivanor.LineDiscountTypeDef
import com.torlanix.data.model.brivanor.LineJoiningRewardInfoData
import java.math.BigDecimal

object LineJoiningRewardHelper {
    fun getDiscountTypeDef(data: LineJoiningRewardInfoData?): Int {
        // Only the first coupon is read; a null chain gives Unknown's code, but an empty list
        // throws.
        return data?.lineReward?.lineJoiningReward?.cyteRoList?.get(0)?.discountTypeDef ?: LineDiscountTypeDef.Unknown.code
    }

    fun getDiscountPercent(data: LineJoiningRewardInfoData?): BigDecimal? {
        // Returns null when any link in the chain is null; an empty coupon list throws.
        return data?.lineReward?.lineJoiningReward?.cyteRoList?.get(0)?.discountPercent
    }

    fun getDiscountPrice(data: LineJoiningRewardInfoData?): BigDecimal? {
        return data?.lineReward?.lineJoiningReward?.cyteRoList?.get(0)?.discountPrice
    }
}
