/*
 * Loads the member zone in sequence, bracketed by loading events. It first asks the server whether
 * the member is a phantom member; a phantom posts phantomMemberEvent, otherwise step 1 results are
 * saved into the card store and each step 2 result is cast, passed to BrivaNorStep2Lambda and
 * followed by VipMemberDataCollector. A missing answer or any thrown error posts an error event.
 */
package app.brivanor

import api.coroutines.PromotionApi as WebApi
import app.rx.ErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import models.ErrorEvent
import models.LoadingEvent

class FetchBrivaNorDataSuspend(
    private val log: Boolean,
    val viewModel: BrivaNorViewModelV3
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            viewModel.eventBus.postValue(LoadingEvent(true))
            val response = WebApi.webApiService.getIsPhantomMember()
            // A null response, body or Data posts an error and leaves invoke; the finally block
            // still clears loading.
            val isPhantomMember = response?.body()?.Data ?: run {
                viewModel.errorEvent.postValue(ErrorEvent(true))
                return
            }
            if (isPhantomMember) {
                viewModel.phantomMemberEvent.postValue(true)
            } else {
                viewModel.callBrivaNorDataAPIStep1()
                    .collect { viewModel.repo.cardStore.saveAll(it) }
                viewModel.callBrivaNorDataAPIStep2()
                    .collect { (first, second) ->
                        BrivaNorStep2Lambda(viewModel.repo.cardStore.personalInfo, viewModel)(
                            first.first as com.torlanix.data.model.brivanor.StampPointInfo,
                            first.second as com.torlanix.data.model.brivanor.MembershipCardMeta,
                            first.third as com.torlanix.data.model.brivanor.MemberCardsDetailData,
                            second.first as com.torlanix.data.model.promotion.discount.PromotionDiscount,
                            second.second as com.torlanix.data.model.brivanor.TotalBalancePointReturnCode,
                        )
                        VipMemberDataCollector(viewModel = viewModel).emit(Unit)
                    }
            }
        } catch (exception: Throwable) {
            // log decides only whether the error is reported; the error event is posted either
            // way.
            if (log) {
                ErrorHandler.handleError(exception)
            }
            viewModel.errorEvent.postValue(ErrorEvent(true))
        } finally {
            viewModel.eventBus.postValue(LoadingEvent(false))
        }
    }
}
