package quanelor

import app.rx.ErrorHandler
import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgetMemberCardViewModel
import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgottenCardsState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * If bind one of the cards fails, all successful binds will still be kept.
 *
 * - Show progressbar
 *   - set [ForgetMemberCardViewModel.progressState]
 * - Update cards (remove bound cards from list)
 *   - set [ForgetMemberCardViewModel.cardsState]
 * - Post the bind result, or the error if something fails
 *   - set [ForgetMemberCardViewModel.bindResultEvent]
 *   - set [ForgetMemberCardViewModel.errorState]
 * - Remove progressbar
 *   - set [ForgetMemberCardViewModel.progressState]
 */
@Suppress("ReturnCount")
internal suspend fun CoroutineScope.bindForgottenMemberCardsCoroutine(
    showError: Boolean,
    viewModel: ForgetMemberCardViewModel,
    cards: List<String>,
    groupId: Int?
) {
    val successfulCards = mutableListOf<String>()
    try {
        viewModel.progressState.postValue(ShowProgressbar(shouldShow = true))

        // One child coroutine is launched per card, and joinAll waits for every bind before the
        // list is rebuilt. Each bind catches its own errors and is passed showError false,
        // whatever this function received.
        cards.map { card ->
            launch {
                viewModel.bindMemberCard(false, card, groupId, successfulCards)
            }
        }.joinAll()

        // If there is no current state, the list becomes empty and the posted state holds no
        // items.
        val cardItems = viewModel.cardsState.value?.items?.toMutableList().orEmpty()

        val remainingItems: List<ForgottenCardItem> = cardItems.filter {
            !successfulCards.contains(it.code)
        }
        // Cards from this request that failed keep their selection, and every other remaining card
        // is deselected.
        remainingItems.forEach {
            it.isSelected = it.code in cards
        }
        viewModel.cardsState.postValue(
            ForgottenCardsState(
                state = ForgetMemberCardViewModel.LoadState.Success,
                items = remainingItems
            )
        )

        viewModel.bindResultEvent.postValue(
            BindForgottenMemberCardsResult(
                successCount = successfulCards.size,
                failCount = cards.size - successfulCards.size
            )
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        if (showError) {
            ErrorHandler.handleError(e)
        }
        // No message is set here, so the generic busy text is shown.
        viewModel.errorState.postValue(ShowErrorMessage())
    } finally {
        viewModel.progressState.postValue(ShowProgressbar(shouldShow = false))
    }
}
