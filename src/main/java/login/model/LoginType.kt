package login.model

/**
 * How a finished login came about, as reported to the screens that follow it.
 */
enum class LoginType {
    ThirdPartyLogin,
    ThirdPartyRegister,
}
