package login.dialog

import register.LoginRegisterType

/** The social sign-in being bound to a phone: the provider's [accessToken], the shop and why. */
class SignInRequest(
    val accessToken: String?,
    val shopId: Int,
    val registerType: LoginRegisterType,
)
