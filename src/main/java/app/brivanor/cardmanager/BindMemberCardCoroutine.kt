/*
 * Binds a member card by code, running the repository call on the IO dispatcher and turning the
 * return code or any failure into view-model events. Progress is shown first and always hidden in
 * finally, even on error or cancellation.
 */
package app.brivanor.cardmanager

import app.livedata2.reemitLiveData
import app.rx.ErrorHandler
import app.shopconfig.AppConfig
import com.torlanix.data.model.brivanor.MemberBindCardData
import com.torlanix.data.model.brivanor.MemberBindCardRequestBody
import com.torlanix.brivanor.v3.cardmanager.MemberCardViewModel as MemberCardManagerViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Bind the member card by card code.
 * [showErrors] is for if need to show error.
 * [cardCode] is for bind.
 * */
suspend fun BindMemberCardCoroutine(
    showErrors: Boolean,
    viewModel: MemberCardManagerViewModel,
    cardCode: String,
) {
    try {
        viewModel.cardEvent.postValue(ShowProgressbarEvent(true))
        val requestBody = MemberBindCardRequestBody(
            AppConfig.instance.shopId(),
            cardCode,
        )
        val result = withContext(Dispatchers.IO) {
            viewModel.repository.bindMember(requestBody)
        }
        // API0001 stores the returned card code, API0002 posts to setDefaultEvent, and any other
        // code gets the same verification refresh as a thrown error.
        when (result.returnCode) {
            MemberBindCardData.ReturnCode.API0001 -> {
                val membershipCardCode = result.data?.membershipCardCode
                if (membershipCardCode != null) {
                    viewModel.repository.setMembershipNumber(membershipCardCode)
                } else {
                    // A success reply without a card code re-emits the toast event instead, and
                    // loadingEvent is re-emitted in both cases.
                    viewModel.toastEvent.value.reemitLiveData()
                }
                viewModel.loadingEvent.value.reemitLiveData()
            }
            MemberBindCardData.ReturnCode.API0002 -> viewModel.setDefaultEvent.value.postValue(Unit)
            else -> viewModel.refreshEvent.postValue(membercard.VerificationFragmentAlt())
        }
    } catch (e: CancellationException) {
        // Rethrown so cancellation still propagates; otherwise the Throwable branch below would
        // swallow it and post a refresh.
        throw e
    } catch (e: Throwable) {
        // showErrors only gates the error handler; the refresh below is posted either way.
        if (showErrors) {
            ErrorHandler.handleError(e)
        }
        viewModel.refreshEvent.postValue(membercard.VerificationFragmentAlt())
    } finally {
        viewModel.cardEvent.postValue(ShowProgressbarEvent(false))
    }
}
