package app.referee

import com.torlanix.data.model.referee.RefereeRegisterType

/**
 * The result of binding an employee referral code: on success the member's [registerType], on
 * failure the [locationName] and [name] of the referee the member already has.
 */
data class RefereeInsertResult(
    @JvmField val isSuccess: Boolean,
    @JvmField val registerType: RefereeRegisterType = RefereeRegisterType.None,
    @JvmField val locationName: String = "",
    @JvmField val name: String = "",
)
