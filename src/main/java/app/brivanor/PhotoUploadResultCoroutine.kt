/*
 * Fetches the member's photo-upload check on the IO dispatcher and turns its return code into view
 * model updates: API0001 stores the new avatar URL and records tracking, while API0002 and any
 * non-cancellation failure post a false upload result; any other code changes nothing.
 */
package app.brivanor

import api.coroutines.checkMemberPhotoUpload
import app.rx.ErrorHandler
import app.config.AppConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import memberinfo.PersonalInfo
import tracking.PhotoUploadTracker
import events.UploadPhotoResultEvent as ErrorDialogState
import models.LoadingEvent as ProgressState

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
            when (data.returnCode) {
                "API0001" -> {
                    // personalInfo is rebuilt with the new avatar; a null data or avatar URL gives
                    // an empty string.
                    viewModel.repo.cardStore.personalInfo = PersonalInfo.withAvatarUrl(
                        viewModel.repo.cardStore.personalInfo,
                        data.data?.avatarUrl ?: "",
                    )
                    PhotoUploadTracker.track(viewModel.analyticsKey)
                }
                "API0002" -> {
                    viewModel.uploadPhotoResult.postValue(ErrorDialogState(false))
                }
            }
        } catch (e: CancellationException) {
            // Rethrowing cancellation keeps coroutine cancellation working instead of reporting it
            // as an upload failure.
            throw e
        } catch (e: Throwable) {
            // logErrors only controls reporting; the failure result is posted either way.
            if (logErrors) {
                ErrorHandler.handleError(e)
            }
            viewModel.uploadPhotoResult.postValue(ErrorDialogState(false))
        } finally {
            viewModel.eventBus.postValue(ProgressState(false))
        }
    }
}
