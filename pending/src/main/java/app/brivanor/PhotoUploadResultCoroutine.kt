package app.brivanor

import api.coroutines.checkMemberPhotoUpload
import app.rx.ErrorHandler
import config.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import memberinfo.PersonalInfo
import tracking.PhotoUploadTracker
import uistate.ErrorDialogState
import uistate.ProgressState

/**
 * Checks the member photo upload result, stores the new avatar URL on success
 * and always ends by hiding the progress state.
 */
internal class PhotoUploadResultCoroutine(
    private val logErrors: Boolean,
    private val viewModel: BrivaNorViewModelV3,
) {

    suspend fun run(scope: CoroutineScope) {
        try {
            val memberId = AppConfig.getMemberId()
            val data = withContext(Dispatchers.IO) {
                checkMemberPhotoUpload(memberId)
            }
            // Return codes other than API0001 and API0002 update nothing and show no dialog.
            when (data.returnCode) {
                "API0001" -> {
                    // A missing avatar URL is stored as an empty string.
                    viewModel.state.wrapper.personalInfo = PersonalInfo.withAvatarUrl(
                        viewModel.state.wrapper.personalInfo,
                        data.data?.avatarUrl ?: "",
                    )
                    PhotoUploadTracker.track(viewModel.analyticsKey)
                }
                "API0002" -> {
                    viewModel.photoUploadResult.postValue(ErrorDialogState(false))
                }
            }
        } catch (e: Throwable) {
            // Logging depends on the flag, but the error dialog is posted either way.
            if (logErrors) {
                ErrorHandler.handleError(e)
            }
            viewModel.photoUploadResult.postValue(ErrorDialogState(false))
        } finally {
            // Runs on success, failure and cancellation alike, so the progress indicator never
            // stays visible.
            viewModel.progressData().postValue(ProgressState(false))
        }
    }
}
