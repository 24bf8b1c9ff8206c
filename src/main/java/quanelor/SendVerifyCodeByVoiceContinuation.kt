/*
 * Asks the repository to send the verification code by voice call and reports the outcome. The
 * success code and the over-limit code each post a VoiceSendResult. Any other code, and any thrown
 * error, posts the generic error message instead.
 */
package quanelor

import app.rx.ErrorHandler
import com.torlanix.data.model.brivanor.SendVerifyCodeByVoice
import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgetMemberCardViewModel
import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgetMemberCardViewModel.VoiceSendState
import com.torlanix.brivanor.v3.cardmanager.quanelor.VoiceSendResult

internal suspend fun ForgetMemberCardViewModel.sendVerifyCodeByVoice(showErrors: Boolean) {
    try {
        progressbar.postValue(ShowProgressbar(true))
        when (repo.sendVerifyCodeByVoice()) {
            SendVerifyCodeByVoice.ReturnCode.Success -> {
                voiceSendResult.postValue(VoiceSendResult(VoiceSendState.Success))
            }

            SendVerifyCodeByVoice.ReturnCode.OverVerifyCodeLimit -> {
                voiceSendResult.postValue(VoiceSendResult(VoiceSendState.OverVerifyCodeLimit))
            }

            else -> {
                errorMessage.postValue(ShowErrorMessage(true))
            }
        }
    } catch (throwable: Throwable) {
        if (showErrors) {
            ErrorHandler.handleError(throwable)
        }
        errorMessage.postValue(ShowErrorMessage(true))
    } finally {
        progressbar.postValue(ShowProgressbar(false))
    }
}
