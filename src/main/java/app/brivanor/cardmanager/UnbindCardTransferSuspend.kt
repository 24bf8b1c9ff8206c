/*
 * Moves a card's points to the currently selected card and then unbinds the source card, as one
 * suspend call made inside a coroutine scope. Both requests run on Dispatchers.IO in order, and
 * the unbind is sent only after the transfer returns API0001. Results reach the UI only through
 * the view model's LiveData events, and a progress-bar event wraps the whole run: shown first,
 * hidden in finally on every exit.
 */
package app.brivanor.cardmanager

import api.coroutines.TransferPointContinuation
import api.coroutines.UnbindMemberCardContinuation
import app.livedata2.reemitLiveData
import app.rx.ErrorHandler
import app.shopconfig.AppConfig
import com.torlanix.data.model.brivanor.MemberCardUnbindData
import com.torlanix.data.model.brivanor.MemberCardUnbindRequestBody
import com.torlanix.data.model.brivanor.TransferPointData
import com.torlanix.data.model.brivanor.TransferPointRequestBody
import com.torlanix.brivanor.v3.cardmanager.CardManagerItem
import com.torlanix.brivanor.v3.cardmanager.MemberCardViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UnbindCardTransferSuspend(
    private val logErrors: Boolean,
    private val viewModel: MemberCardViewModel,
    private val card: CardManagerItem
){
    /**
     * Declared as an extension on CoroutineScope, so it is called from within a scope such as a
     * launch block.
     */
    suspend operator fun CoroutineScope.invoke() {

        try {
            viewModel.cardEvent.postValue(ShowProgressbarEvent(true))

            // The point count is read before any request, so the success state reports what the
            // card held when the operation began.
            val points = card.point
            val selectedCard = viewModel.getSelectedCard()
            val fromCard = card.cardCode
            // With no selected card, orEmpty sends an empty target code instead of null.
            val toCard = selectedCard?.cardCode.orEmpty()

            val transferPointParams = TransferPointRequestBody(
                AppConfig.getShopId(),
                fromCard,
                toCard
            )

            when (withContext(Dispatchers.IO, TransferPointContinuation(transferPointParams)).returnCode) {
                TransferPointData.ReturnCode.API0001 -> {

                    val unbindMemberCardParams = MemberCardUnbindRequestBody(
                        AppConfig.getShopId(),
                        fromCard
                    )

                    when (withContext(Dispatchers.IO, UnbindMemberCardContinuation(unbindMemberCardParams)).returnCode) {
                        MemberCardUnbindData.ReturnCode.API0001 -> {
                            // The success state, the type TransferSuccessPopupLambda consumes,
                            // needs both points and target card; if either is null, the unbind
                            // event is re-emitted and the card list reloaded instead.
                            if (points != null && selectedCard != null) {
                                viewModel.cardDeleteEvent.value.postValue(
                                    ShowTransferPointSuccessState(points, selectedCard)
                                )
                            } else {
                                viewModel.unbindEvent.value.reemitLiveData()
                                viewModel.loadCards()
                            }
                        }

                        MemberCardUnbindData.ReturnCode.API0002 -> {
                            viewModel.suffixEvent.value.reemitLiveData()
                        }
                        else -> {
                            // Any other unbind code, like any failed transfer below, posts
                            // VerificationFragmentAlt to refreshEvent; return still runs finally,
                            // so the progress bar is hidden.
                            viewModel.refreshEvent.postValue(membercard.VerificationFragmentAlt())
                            return
                        }
                    }
                }
                else -> {
                    viewModel.refreshEvent.postValue(membercard.VerificationFragmentAlt())
                    return
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops normally instead of being treated as
            // a failed transfer.
            throw e
        } catch (e: Throwable) {
            // Other errors are logged only when logErrors is set, but always post the same refresh
            // event.
            if (logErrors) {
                ErrorHandler.handleError(e)
            }
            viewModel.refreshEvent.postValue(membercard.VerificationFragmentAlt())
        } finally {
            // postValue lets this run from whatever thread the coroutine finishes on.
            viewModel.cardEvent.postValue(ShowProgressbarEvent(false))
        }
    }

}
