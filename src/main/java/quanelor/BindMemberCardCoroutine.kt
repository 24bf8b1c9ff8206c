/*
 * Binds one member card after formatting its number with the group id. The raw number is added to
 * the shared list only when the reply code is API0001, and any other code or error leaves the list
 * as it was.
 */
package quanelor

import app.rx.ErrorHandler
import cardnumber.CardNumberFormatter
import com.torlanix.data.model.brivanor.MemberBindCardData
import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgetMemberCardViewModel
import kotlinx.coroutines.CancellationException

/**
 * @param successCards will be added if bind success
 */
@Suppress("ReturnCount")
internal suspend fun ForgetMemberCardViewModel.bindMemberCard(
    showError: Boolean,
    cardNumber: String,
    groupId: Int?,
    successCards: MutableList<String>
) {
    try {
        memberCardRepo.bindMemberCard(
            CardNumberFormatter.format(groupId, cardNumber)
        )
            .also { if (it.returnCode != MemberBindCardData.ReturnCode.API0001) return }
        // Reached only on API0001, because the non-local return above skips this line.
        successCards.add(cardNumber)
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the caller stops the bind instead of treating it as a
        // failure.
        throw e
    } catch (e: Throwable) {
        if (showError) {
            ErrorHandler.handleError(e)
        }
    }
}
