package com.torlanix.module.coupon.service

import com.torlanix.data.model.cytero.MemberCouponSetupItem

/** Taking (collecting) a coupon failed; [displayMessage] is the server's message. */
class CollectCouponException(val reason: Reason, val displayMessage: String?, val data: MemberCouponSetupItem?) : RuntimeException(displayMessage) {
    enum class Reason { UNKNOWN, FAIL, FIRST_DOWNLOAD_INVALID, FIRST_DOWNLOAD_ALREADY_COLLECTED }
}

/** A coupon's detail could not be read: none (EMPTY), the server's message (MESSAGE) or unknown. */
class GetCouponDetailException(val reason: Reason = Reason.UNKNOWN, val errorMessage: String? = null) : RuntimeException(errorMessage) {
    constructor(message: String?) : this(Reason.MESSAGE, message)

    enum class Reason { UNKNOWN, EMPTY, MESSAGE }
    enum class Type { UNKNOWN, EMPTY, MESSAGE }

    val type: Type get() = Type.valueOf(reason.name)
}

/** A coupon list could not be read. */
class GetCouponListException(val reason: Reason) : RuntimeException(reason.name) {
    enum class Reason { UNKNOWN, EMPTY }
}

/** The coupon usage history could not be read (EMPTY: none yet). */
class GetCouponHistoryException(val reason: Reason, val displayMessage: String?) : RuntimeException(displayMessage) {
    enum class Reason { UNKNOWN, EMPTY }
}

/** Taking a coupon by code failed; [code] is the server's return code. */
class TakeCouponException(val code: String?, val displayMessage: String? = null) : RuntimeException(displayMessage)

/** Exchanging points for a coupon failed; [displayMessage] is the server's message. */
class ExchangeCouponException(val displayMessage: String?) : RuntimeException(displayMessage)
