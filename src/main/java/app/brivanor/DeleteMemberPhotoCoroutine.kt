/*
 * Deletes the member photo for the current shop on the IO dispatcher while a loading state is
 * shown, and reports the outcome through photoDeleteResult. On success it also clears the photo
 * URL in the cached personal info and re-emits the member info so that observers refresh.
 */
package app.brivanor

import app.livedata2.reemitLiveData
import app.state.PhotoDeleteResult as EventFlag
import models.LoadingEvent as LoadingState
import app.rx.ErrorHandler
import app.shopconfig.AppConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteMemberPhotoCoroutine(
    isShowErrorHandler: Boolean,
    viewModel: BrivaNorViewModelV3
) {
    try {
        viewModel.eventBus.postValue(LoadingState(true))
        val it = withContext(Dispatchers.IO) {
            viewModel.repo.deleteMemberPhoto(
                AppConfig.getShopId()
            )
        }
        // Only return code API0001 counts as success. Any other code is reported as a failed
        // delete.
        when (it.returnCode) {
            "API0001" -> {
                viewModel.photoDeleteResult.postValue(EventFlag(true))
                run {
                    val memberInfo = viewModel.repo.cardStore.memberPersonalInfoWrapper
                    memberInfo.copy(url = "").also {
                        viewModel.repo.cardStore.personalInfo = it
                    }
                }
                viewModel.memberInfoLiveData.reemitLiveData()
            }

            else -> {
                viewModel.photoDeleteResult.postValue(EventFlag(false))
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that it is not reported as a failed delete.
        throw e
    } catch (e: Throwable) {
        if (isShowErrorHandler) {
            ErrorHandler.handleError(e)
        }
        viewModel.photoDeleteResult.postValue(EventFlag(false))
    } finally {
        // This runs on every path, including cancellation, so the loading state is always switched
        // off.
        viewModel.eventBus.postValue(LoadingState(false))
    }
}
