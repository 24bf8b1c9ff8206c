package app.clicklisteners

import com.torlanix.data.model.brivanor.LineDiscountTypeDef
import com.torlanix.data.model.brivanor.LineJoiningRewardInfoData
import java.math.BigDecimal

object LineJoiningRewardHelper {
    fun getDiscountTypeDef(data: LineJoiningRewardInfoData?): Int {
        // Only the first coupon is read; a null chain or an empty list gives Unknown's code.
        return data?.lineReward?.lineJoiningReward?.cyteRoList?.firstOrNull()?.discountTypeDef ?: LineDiscountTypeDef.Unknown.code
    }

    fun getDiscountPercent(data: LineJoiningRewardInfoData?): BigDecimal? {
        // Returns null when any link in the chain is null or the coupon list is empty.
        return data?.lineReward?.lineJoiningReward?.cyteRoList?.firstOrNull()?.discountPercent
    }

    fun getDiscountPrice(data: LineJoiningRewardInfoData?): BigDecimal? {
        return data?.lineReward?.lineJoiningReward?.cyteRoList?.firstOrNull()?.discountPrice
    }
}
