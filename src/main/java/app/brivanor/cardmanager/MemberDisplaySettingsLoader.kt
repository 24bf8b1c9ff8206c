/*
 * Loads the VIP member display settings through the view model's repository into a shared Ref
 * holder, so the caller reads the result from the holder. On failure the holder keeps its previous
 * value.
 */
package app.brivanor.cardmanager

import app.rx.ErrorHandler
import com.torlanix.data.model.brivanor.VIPMemberDisplaySettings
import com.torlanix.brivanor.v3.cardmanager.MemberCardViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException

class MemberDisplaySettingsLoader(
    private val showErrors: Boolean,
    private val resultHolder: Ref.ObjectRef<VIPMemberDisplaySettings?>,
    private val cardCoroutineRepo: MemberCardViewModel
) {
    suspend fun load() {
        try {
            resultHolder.element = cardCoroutineRepo.repository.fetchMemberDisplaySettings()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that the Throwable catch below does not swallow it.
            throw e
        } catch (t: Throwable) {
            // Other failures are shown only when showErrors is true and are otherwise ignored.
            if (showErrors) {
                ErrorHandler.handleError(t)
            }
        }
    }
}
