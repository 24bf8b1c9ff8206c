package com.torlanix.data.model.referee

/** The answer of binding an employee referral code to the member. */
data class RefereeInsert(
    val returnCode: String?,
    val data: RefereeInsertData?,
)

/**
 * The binding's details: how the member was registered on success, or the referee the member is
 * already bound to (its location and name) on failure.
 */
data class RefereeInsertData(
    val registerType: RefereeRegisterType?,
    val locationName: String?,
    val name: String?,
)
