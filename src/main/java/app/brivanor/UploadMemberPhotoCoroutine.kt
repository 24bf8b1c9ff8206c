/*
 * Starts a member photo upload. It shows the loading indicator and asks the server for an upload
 * URL and form fields for a jpg on this shop. It then hands them, with the photo bytes, to
 * PasscodeResetListener in the view model scope. A refused response or any error hides the
 * indicator and posts a failed UploadPhotoResultEvent.
 */
package app.brivanor

import androidx.lifecycle.viewModelScope
import api.MemberPhotoUploadUrlRequest
import app.rx.ErrorHandler
import app.shopconfig.AppConfig
import com.torlanix.data.model.brivanor.UploadMemberPhotoData
import models.LoadingEvent as ProgressEvent
import events.UploadPhotoResultEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UploadMemberPhotoCoroutine(
    private val logErrors: Boolean, private val viewModel: BrivaNorViewModelV3, private val photoBytes: ByteArray
) {
    suspend fun upload() {
        try {
            viewModel.eventBus.postValue(ProgressEvent(true))
            val shopId = AppConfig.getShopId()
            val response: UploadMemberPhotoData = withContext(Dispatchers.IO, MemberPhotoUploadUrlRequest(shopId, "jpg"))
            val uploadUrl = response.data?.uploadUrl
            val fields = mutableMapOf<String, String>()
            response.data?.fields?.forEach { (key, value) ->
                fields[key] = value.toString()
            }
            // Both the API0001 code and a non-empty URL are needed. This branch posts no
            // ProgressEvent(false), so the indicator stays on here.
            if (response.returnCode == "API0001" && !uploadUrl.isNullOrEmpty()) {
                viewModel.viewModelScope.launch(block = PasscodeResetListener(
                    false,
                    viewModel,
                    uploadUrl,
                    fields,
                    photoBytes
                ))
            } else {
                viewModel.eventBus.postValue(ProgressEvent(false))
                viewModel.uploadPhotoResult.postValue(UploadPhotoResultEvent(false))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            if (logErrors) {
                ErrorHandler.log(e)
            }
            viewModel.eventBus.postValue(ProgressEvent(false))
            viewModel.uploadPhotoResult.postValue(UploadPhotoResultEvent(false))
        }
    }
}
