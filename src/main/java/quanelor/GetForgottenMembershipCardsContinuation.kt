/*
 * Fetches the cards that can be recovered with a verification token and publishes either a list of
 * display items or a failure state. The request body is built from the shop id and the token and
 * is sent on the IO dispatcher. Each returned card is matched by id against the repository's
 * cached card metadata to get its title and image. The progress flag is raised first and cleared
 * in finally, whatever the outcome.
 */
package quanelor

import api.coroutines.getForgottenMembershipCards as GetForgottenMembershipCards
import app.rx.ErrorHandler
import app.shopconfig.AppConfig
import com.torlanix.data.model.brivanor.ForgottenMembershipCardsData
import com.torlanix.data.model.brivanor.ForgottenMembershipCardsRequestBody
import com.torlanix.brivanor.v3.cardmanager.quanelor.CardListResult
import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgetMemberCardViewModel
import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgetMemberCardViewModel.CardListState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ForgetMemberCardViewModel.getForgottenMembershipCards(
    verifyToken: String,
    showErrors: Boolean,
) {
    try {
        progressbar.postValue(ShowProgressbar(true))

        // Get data
        val body = ForgottenMembershipCardsRequestBody(
            AppConfig.getShopId(),
            verifyToken
        )
        // Only the network call moves to IO, and the response is handled back on the caller's
        // dispatcher.
        val response = withContext(Dispatchers.IO) {
            GetForgottenMembershipCards(body)
        }
        when (response.returnCode) {
            ForgottenMembershipCardsData.ReturnCode.API0001 -> {
                val cardList = response.data?.membershipCardList
                // A success code with no card list counts as a generic error, not as an empty
                // result.
                if (cardList == null) {
                    errorMessage.postValue(ShowErrorMessage(true))
                } else {
                    val items = cardList.map { card ->
                        val meta = repo.membershipCardMeta?.data?.find { meta ->
                            meta.id == card.cardMetaId
                        }
                        val title = meta?.title ?: ""
                        val imageUrl = meta?.imageUrl ?: ""
                        return@map ForgottenCardItem(card.membershipCardCode, title, imageUrl)
                    }
                    cardListResult.value = CardListResult(CardListState.Success, items)
                }
            }

            ForgottenMembershipCardsData.ReturnCode.API0007 -> {
                cardListResult.postValue(CardListResult(CardListState.VerifyCodeInvalid, null))
            }

            ForgottenMembershipCardsData.ReturnCode.API0008 -> {
                cardListResult.postValue(CardListResult(CardListState.VerifyCodeExpired, null))
            }

            else -> {
                errorMessage.postValue(ShowErrorMessage(true))
            }
        }
    } catch (throwable: Throwable) {
        // The error message is posted whether or not showErrors is set; the flag only decides
        // whether ErrorHandler is also called.
        if (showErrors) {
            ErrorHandler.handleError(throwable)
        }
        errorMessage.postValue(ShowErrorMessage(true))
    } finally {
        progressbar.postValue(ShowProgressbar(false))
    }
}
