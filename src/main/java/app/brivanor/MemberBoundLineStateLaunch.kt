/*
 * Loads the member's line binding state for the configured shop and passes each value to a
 * LineBindingCollector. Any failure sets isBoundLineStateFailed and is reported only when
 * showError is true.
 */
package app.brivanor

import app.rx.ErrorHandler
import app.shopconfig.AppConfig

class MemberBoundLineStateLaunch(
    private val showError: Boolean,
    private val viewModel: BrivaNorViewModelV3,
) {
    suspend operator fun invoke() {
        try {
            val repo = viewModel.repo
            val shopId = AppConfig.getShopId()
            // A missing VIP member at any level falls back to memberId 0, and that id is still
            // sent.
            val memberId = viewModel.repo.cardStore.vipMemberDataRoot?.datum?.vipMember?.memberId ?: 0
            repo.getMemberBoundLineStateForCard(shopId, memberId.toLong()).collect(LineBindingCollector<Any?>(viewModel))
        } catch (ex: Throwable) {
            if (showError) {
                ErrorHandler.handleError(ex)
            }
            viewModel.repo.cardStore.isBoundLineStateFailed = true
        }
    }

}
