package app.register

import app.auth.request.AuthRequestBuilder
import app.shopconfig.AppConfig
import loginpresenter.LoginRegisterPresenter

/**
 * The register button's task (LoginClickListener): sends the new member's phone,
 * password and opt-ins through the register page's presenter, as the page's own register does; the
 * server adds the member, who is then logged in.
 */
suspend fun loginTask(
    showErrors: Boolean,
    callback: Any?,
    isUnBindThirdParty: Boolean,
    countryCode: String,
    countryId: Int,
    cellPhone: String,
    password: String,
    presenter: LoginRegisterPresenter,
    authRequest: AuthRequestBuilder,
    isAutoMemberRegister: Boolean,
    isRequiredNotShowAgain: Boolean,
    isRequiredChecked: Boolean?,
    isOptionalChecked: Boolean?,
    isOptionalBlocked: Boolean?,
) {
    presenter.submit(
        mapOf(
            "shopId" to AppConfig.getShopId(),
            "countryCode" to countryCode,
            "countryProfileId" to countryId,
            "cellPhone" to cellPhone,
            "password" to password,
            "isNotifySms" to (isRequiredChecked ?: false),
            "isNotifyEmail" to (isOptionalChecked ?: false),
            "isInterested" to (isOptionalBlocked ?: false),
            "version" to presenter.versionName,
        )
    )
}

/** The phone and flags a registration is for (LoginRegisterFragment.registerInfo). */
class RegisterInfo(
    val countryCode: String,
    val countryId: Int,
    val cellPhone: String,
    val isBound: Boolean,
    val isNewUser: Boolean,
)
