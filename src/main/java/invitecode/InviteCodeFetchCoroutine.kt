/*
 * Loads the member's invite promo code and promotion from the API and posts the results into an
 * InviteCodeViewModel's LiveData fields. Missing response fields fall back to empty strings, empty
 * lists or 0L, so a response without a promotion still posts values, and noPromotion tells the
 * screen it is absent. On failure, noPromotion is set to true, and loading always ends as false.
 */
package invitecode

import api.coroutines.PromotionApi
import app.shopconfig.AppConfig
import app.callbacks.LoginConfig
import app.rx.ErrorHandler
import kotlinx.coroutines.CancellationException
import time.DateRange
import time.TimeProvider

internal suspend fun fetchInviteCodeData(
    viewModel: InviteCodeViewModel,
    showGlobalError: Boolean
) {
  try {
    val result = PromotionApi.getInvitePromoCode(
        AppConfig.getShopId(), LoginConfig().getLong("com.login.member.member.id").toLong()
    )

    viewModel.inviteCode.postValue(result.invitePromoCodeInfo?.invitePromoCode ?: "")

    val promotionEngineId = result.invitePromoCodeInfo?.invitePromotion?.promotionEngineId ?: 0L
    viewModel.info.postValue(
        InviteInfoDataWrapper(
            promotionEngineId,
            dateTime = DateRange(
                result.invitePromoCodeInfo?.invitePromotion?.startDateTime?.timeLong ?: 0L,
                result.invitePromoCodeInfo?.invitePromotion?.endDateTime?.timeLong ?: 0L
            ).apply {
              displayFormatEngSimple = true
              includingTime = true
            }.toString(),
            ruleTitle = result.invitePromoCodeInfo?.invitePromotion?.inviteTaskName ?: "",
            rules = result.invitePromoCodeInfo?.invitePromotion?.rules ?: emptyList(),
            rewardTitle = result.invitePromoCodeInfo?.invitePromotion?.campaign?.name ?: "",
            rewards = result.invitePromoCodeInfo?.invitePromotion?.campaign?.description
                ?: emptyList(),
            shareDescription = result.invitePromoCodeInfo?.shareDescription ?: "",
            shareUrl = viewModel.buildSharingUrl(
                inviteCode = result.invitePromoCodeInfo?.invitePromoCode ?: "",
                promotionId = result.invitePromoCodeInfo?.invitePromotion?.promotionEngineId ?: 0L
            )
        )
    )
    // For example, a missing end time becomes 0L, which is never after the current time, so active
    // is posted as false.
    viewModel.active.postValue(
        (result.invitePromoCodeInfo?.invitePromotion?.endDateTime?.timeLong ?: 0L) > TimeProvider.getCurrentTimeMillis()
    )
    viewModel.noPromotion.postValue(result.invitePromoCodeInfo?.invitePromotion == null)
  } catch (t: Throwable) {
    // Rethrows cancellation so that cancelling the coroutine is not treated as an API failure.
    if (t is CancellationException) throw t
    if (showGlobalError)
      ErrorHandler.handleError(t)
    viewModel.noPromotion.postValue(true)
  } finally {
    // Runs on success, failure and cancellation, so the progress state is cleared in every case.
    viewModel.loading.postValue(false)
  }
}
