/*
 * Runs as a suspend function on a coroutine scope. It refreshes the view model's card-operation
 * settings through its repo, fetches the shop's member card list, turns the bound cards into rows
 * and publishes them. If anything fails, it posts a refresh event instead.
 */
package membercard

import api.coroutines.PromotionApi
import app.config.AppConfig
import app.network.unwrapResponse
import com.torlanix.brivanor.v3.cardmanager.CardManagerItem
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerAdapter
import com.torlanix.brivanor.v3.cardmanager.MemberCardViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the card manager's cards: the shop's card operations, then the member's bound cards (the
 * default card selected first), and posts them, with the footer row, to cardListLiveData.
 */
class LoadCardsCoroutine(
    private val showErrors: Boolean,
    private val pendingCode: String?,
    private val vm: MemberCardViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * All steps share one try, so a failed settings fetch also skips the card list. The list is
     * posted only when both calls succeed.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            vm.repo.fetchMembershipCardOperationSettings()
            // A null data gives no card rows, so only the footer row is posted.
            val data = PromotionApi.webApiService.getMemberCardList(AppConfig.getShopId()).unwrapResponse().data
            val bound = data?.boundCardCodes.orEmpty()
            // Only cards whose code is among the bound codes become rows. For example, cards A, B
            // and C with bound codes [C, A] give rows A and C.
            val items = data?.cards.orEmpty().filter { it.code in bound }.map {
                // isSelected marks the default card. The stable descending sort puts it first and
                // keeps the rest in server order, so with default C the example becomes C, A.
                CardManagerItem(
                    cardCode = it.code,
                    cardName = it.name.orEmpty(),
                    imageUrl = it.imageUrl,
                    point = it.point,
                    isSelected = it.code == data?.defaultCardCode,
                    isPointTransferable = it.pointTransferable == true,
                )
            }.sortedByDescending { it.isSelected }
            // The footer row always goes last, after the sorted cards.
            vm.cardListLiveData.value.postValue(items + CardManagerItem(type = MemberCardManagerAdapter.CardItemType.Footer))
        } catch (e: Throwable) {
            // Errors reach the app's error handler only when showErrors is set; the refresh event
            // below is posted either way.
            if (showErrors) app.rx.ErrorHandler.handleError(e)
            vm.refreshEvent.postValue(VerificationFragmentAlt())
        }
    }
}
