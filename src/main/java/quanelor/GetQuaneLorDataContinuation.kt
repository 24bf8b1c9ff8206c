/*
 * Finds out whether card recovery is available and publishes the answer as an EnableResult. It
 * first asks the repository for the company phone number, then maps the repository's availability
 * code onto the matching EnableState. Progress is shown for the whole call.
 */
package quanelor

import app.rx.ErrorHandler
import com.torlanix.data.model.brivanor.IsMemberCardForgottenEnable
import com.torlanix.brivanor.v3.cardmanager.quanelor.EnableResult
import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgetMemberCardViewModel
import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgetMemberCardViewModel.EnableState

internal suspend fun ForgetMemberCardViewModel.getForgetMemberCardData(showErrors: Boolean) {
    try {
        progressbar.postValue(ShowProgressbar(true))

        // This finishes before the availability check starts; if it throws, the check is skipped
        // and the catch block runs.
        repo.getCompanyPhoneNumber()
        val result = when (repo.checkMemberCardForgottenEnable()) {
            IsMemberCardForgottenEnable.ReturnCode.Enable -> {
                EnableState.Enable
            }

            IsMemberCardForgottenEnable.ReturnCode.OnlyOnlineCard -> {
                EnableState.OnlyOnlineCard
            }

            IsMemberCardForgottenEnable.ReturnCode.NoUnBindCard -> {
                EnableState.NoUnBindCard
            }

            IsMemberCardForgottenEnable.ReturnCode.OverVerifyCodeLimit -> {
                EnableState.OverVerifyCodeLimit
            }

            else -> {
                EnableState.ApiError
            }
        }
        quaneLorResult.postValue(EnableResult(result))
    } catch (throwable: Throwable) {
        if (showErrors) {
            ErrorHandler.handleError(throwable)
        }
        errorMessage.postValue(ShowErrorMessage(true))
    } finally {
        progressbar.postValue(ShowProgressbar(false))
    }
}
