/*
 * Checks a phone number for a country through the repository and turns the returned code into a
 * view reaction. API3701 runs the fail handler or shows a two-button dialog, API3702 shows a phone
 * field error, and any other code shows an error dialog. Failures go to ErrorHandler only when
 * hasException is true, and the loading indicator is hidden on every path.
 */
package login

import com.torlanix.data.model.login.CountryProfile
import app.rx.ErrorHandler
import java.util.Locale

internal suspend fun LoginMainPresenter.checkPhoneNumberCoroutine(
    hasException: Boolean,
    presenter: LoginMainPresenter,
    countryProfile: CountryProfile,
    phoneNumber: String,
    failHandler: (() -> Unit)?,
    failMessage: String?
) {
    try {
        presenter.repository.checkPhoneNumber(
            phoneNumber,
            countryProfile.aliasCode.uppercase(Locale.ROOT)
        ).also {
            when {
                "API3701" == it.returnCode -> {
                    // A failHandler passed by the caller takes precedence; only without one is the
                    // dialog shown, with failMessage or an empty text when it is null.
                    if (failHandler != null) failHandler() else presenter.view.showTwoButtonDialog(
                        failMessage ?: ""
                    )
                }
                "API3702" == it.returnCode -> {
                    // Both message branches show nothing when the result carries no message.
                    it.message?.let { message ->
                        presenter.view.showPhoneError(
                            message
                        )
                    }
                }
                else -> {
                    it.message?.let { message ->
                        presenter.view.showErrorDialog(
                            message
                        )
                    }
                }
            }

        }
    } catch (throwable: Throwable) {
        if (hasException) ErrorHandler.handleError(throwable)
    } finally {
        presenter.view.hideLoading()
    }
}
