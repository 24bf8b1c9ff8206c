/*
 * Fetches membership card metadata on the IO dispatcher and writes it straight to the view model's
 * repository instead of to a holder.
 */
package app.brivanor.cardmanager

import api.coroutines.fetchMembershipCardMeta
import app.rx.ErrorHandler
import com.torlanix.data.model.brivanor.MembershipCardMeta
import com.torlanix.brivanor.v3.cardmanager.MemberCardViewModel as MemberCardManagerViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MembershipCardMetaLoader(
    private val logErrors: Boolean,
    private val viewModel: MemberCardManagerViewModel
) {
    suspend fun load() {
        try {
            viewModel.repository.membershipCardMeta = withContext(Dispatchers.IO) { fetchMembershipCardMeta(2L.toInt()) }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            if (logErrors) ErrorHandler.handleError(t)
        }
    }
}
