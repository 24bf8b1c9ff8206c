package login.model

/**
 * How a finished login came about, as reported to the screens that follow it.
 */
enum class LoginType {
    ThirdPartyLogin,
    ThirdPartyRegister,
    LineLogin,
    TorlaNixLogin,
    TorlaNixRegister,
    TorlaNixReset,
    FacebookLogin;

    /** The login made a new member. */
    fun isRegisterFlow(): Boolean = this == ThirdPartyRegister || this == TorlaNixRegister

    /** The login opened a member card (no login type of this build does). */
    fun isOpenFlow(): Boolean = false
}
