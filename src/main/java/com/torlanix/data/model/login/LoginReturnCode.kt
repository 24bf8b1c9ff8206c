package com.torlanix.data.model.login

/** A login/member API answer: the return code and the message to show for it. */
data class LoginReturnCode(
    val ReturnCode: String? = null,
    val Message: String = "",
    /** The answer's data, when a code carries some (the reset-password verify status). */
    val Data: Any? = null,
)

/** The answer of the phone number check: returnCode and the message to show for it. */
data class CheckPhoneNumberResult(
    val returnCode: String? = null,
    val message: String? = null,
)

/** Which social login buttons the shop turns on. */
data class LoginButtonVisibilityData(
    val isEnableFaceBookLogin: Boolean = false,
    val isEnableLineLogin: Boolean = false,
)

/** The shop's LINE login channel; an empty or missing channel id means LINE login is off. */
data class LineOAChannelInfo(
    val returnCode: String? = null,
    val data: Data? = null,
) {
    data class Data(val loginChannelId: String? = null)
}
