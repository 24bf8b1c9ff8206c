/*
 * Fetches the member-card privacy policy and stores it in the repository's privacyPolicyText.
 * Errors are reported only if showErrors is true, and cancellation propagates.
 */
package app.brivanor.cardmanager

import app.rx.ErrorHandler
import com.torlanix.brivanor.v3.cardmanager.MemberCardViewModel
import kotlinx.coroutines.CancellationException

class PrivacyPolicyLoader(
    private val showErrors: Boolean,
    private val viewModelRequest: MemberCardViewModel
) {
    suspend fun load() {
        try {
            val repo = viewModelRequest.repository
            // A null policy from the fetch also overwrites any earlier text.
            repo.privacyPolicyText = repo.fetchMemberCardPrivacyPolicy()
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            if (showErrors) {
                ErrorHandler.handleError(t)
            }
        }
    }
}
