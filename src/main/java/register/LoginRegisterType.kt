package register

/**
 * Why a member is sent to verification or sign-up; [value] is the code handed on in route extras.
 */
enum class LoginRegisterType(val value: String) {
    Register("Register"),
    CellPhoneVerify("CellPhoneVerify"),
    ResetPassword("ResetPassword"),
    Unknown("");

    companion object {
        /** The type whose [value] is [value], or [Unknown]. */
        @JvmStatic
        fun from(value: String?): LoginRegisterType = values().firstOrNull { it.value == value } ?: Unknown
    }
}
