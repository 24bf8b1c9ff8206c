/*
 * Fetches the open-card present validation for the current member and routes the result to one of
 * two emitters.
 */
package app.memberbinding

import api.coroutines.PromotionApi
import app.rx.ErrorHandler
import com.torlanix.data.model.brivanor.presentvalidation.MemberPresentValidation
import com.torlanix.data.model.brivanor.presentvalidation.RequestPresentType
import io.reactivex.FlowableEmitter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OpenCardValidationCoroutine(
    private val reportErrors: Boolean,
    private val repo: MemberBindingRepoHolder,
    private val successEmitter: FlowableEmitter<MemberPresentValidation>,
    private val errorEmitter: FlowableEmitter<MemberPresentValidation>
) {
    suspend fun execute() {
        try {
            val presentValidation = PromotionApi.getMemberPresentValidation(repo.repo.getMemberId(), RequestPresentType.OpenCard.value)
            // Success is emitted on the main dispatcher; errors are signalled on whatever context
            // execute runs in.
            withContext(Dispatchers.Main) {
                PresentValidationEmitter(successEmitter, presentValidation).emit()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Reporting is optional; onError always follows.
            if (reportErrors) {
                ErrorHandler.handleError(e)
            }
            errorEmitter.onError(e)
        }
    }
}
