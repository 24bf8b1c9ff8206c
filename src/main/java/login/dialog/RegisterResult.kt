package login.dialog

/** The binding's answer: whether the SMS code must be asked ([needVerifyOOTP]) and whether the sign-in token goes along. */
data class RegisterResult(
    val needVerifyOOTP: Boolean = false,
    val accessToken: Boolean = false,
)
