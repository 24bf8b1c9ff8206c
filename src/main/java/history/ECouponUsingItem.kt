/*
 * An immutable row of coupon usage history. It is filled by setting fields on a mutable Builder
 * and then calling build, and because the constructor is private, build is the only way to create
 * one. The item copies some of the builder's fields when it is constructed, so later changes to
 * the builder do not reach an item that is already built.
 */
package history

import com.torlanix.data.model.cytero.v2.CouponVerificationType
import com.torlanix.data.model.cytero.v2.TransferredStatus

/** One row of the member's coupon usage history, as CyteRoUsingListMapper builds it. */
class ECouponUsingItem private constructor(builder: Builder) {
    class Builder {
        /**
         * Number fields start at zero and flags start at false, so values that are never set stay
         * zero or false rather than null.
         */
        var cyteRoId = 0L
        var cyteRoName: String? = null
        var usingDateTime: String? = null
        var usingSource: String? = null
        var usingChannelType: String? = null
        var isNotUsing = false
        var usingEndDateTime: String? = null
        var cyteroSlaveId = 0L
        var exchangeLocationId = 0L
        var discountTypeDef: String? = null
        var cyteRoTypeDef: String? = null
        var isVerificationCodeVisible = false
        var verificationType: CouponVerificationType? = null
        var isTransferred = false
        var transferDateTime: String? = null
        var transferredStatus: TransferredStatus? = null

        fun build() = ECouponUsingItem(this)
    }

    /**
     * Each value is read once at construction; the item does not keep the builder.
     */
    val cyteRoName = builder.cyteRoName
    val usingDateTime = builder.usingDateTime
    val usingSource = builder.usingSource
    val usingChannelType = builder.usingChannelType
    val isNotUsing = builder.isNotUsing
    val usingEndDateTime = builder.usingEndDateTime
    val cyteRoTypeDef = builder.cyteRoTypeDef
    val isTransferred = builder.isTransferred
    val transferDateTime = builder.transferDateTime
    val transferredStatus = builder.transferredStatus
}
