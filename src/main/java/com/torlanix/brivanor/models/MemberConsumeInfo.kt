package com.torlanix.brivanor.models

/**
 * One row of the member's spending detail (ConsumeDetailClickListener): its title,
 * amount and kind ([type], a ConsumeType name); [isPoint] when the amount counts store points;
 * [period] the tier's counting period.
 */
class MemberConsumeInfo : java.io.Serializable {
    var title: String? = null
    var amount: String? = null
    var type: String? = null
    var isPoint: Boolean = false
    var period: String? = null
}

/** One row of the member information the spending detail shows under the spending (getMemberDetailItems). */
class MemberDetailItem(val title: String, val value: String) : java.io.Serializable
