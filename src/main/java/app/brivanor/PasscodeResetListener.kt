package app.brivanor

import kotlinx.coroutines.CoroutineScope

/**
 * The member photo's upload: posts the photo with the form [fields] to [uploadUrl],
 * then asks for the result ([PhotoUploadResultCoroutine]) and redraws the member's info.
 */
class PasscodeResetListener(
    private val logErrors: Boolean,
    private val viewModel: BrivaNorViewModelV3,
    private val uploadUrl: String,
    private val fields: Map<String, String>,
    private val photoBytes: ByteArray,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            BrivaNorRepository.uploadPhoto(uploadUrl, fields, photoBytes)
        } catch (e: Throwable) {
            if (logErrors) app.rx.ErrorHandler.log(e)
            viewModel.eventBus.postValue(models.LoadingEvent(false))
            viewModel.uploadPhotoResult.postValue(events.UploadPhotoResultEvent(false))
            return
        }
        PhotoUploadResultCoroutine(logErrors, viewModel).run(scope)
        viewModel.memberInfoLiveData.postValue(viewModel.repo.cardStore.personalInfo)
    }
}
