package logintype

/** How a finished login came about, for the after-login step. */
enum class LoginType {
    ThirdPartyLogin,
    TorlaNixReset,
}
