/*
 * Loads member info from the view model's repository, then uses its card codes to request card
 * details on the IO dispatcher. Both results go into holders owned by the caller, and the detail
 * request relies on the info fetched first.
 */
package app.brivanor.cardmanager

import api.coroutines.fetchMemberCardsDetail
import app.config.AppConfig
import app.rx.ErrorHandler
import com.torlanix.data.model.brivanor.MemberCardsDetailRequestBody
import com.torlanix.data.model.brivanor.MemberInfoData
import com.torlanix.brivanor.v3.cardmanager.MemberCardViewModel as MemberCardManagerViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MemberCardsLoader(
    private val logErrors: Boolean,
    private val infoHolder: Ref.ObjectRef<MemberInfoData>,
    private val viewModel: MemberCardManagerViewModel,
    private val detailHolder: Ref.ObjectRef<com.torlanix.data.model.brivanor.MemberCardsDetailData?>
) {
    suspend fun load() {
        try {
            infoHolder.element = viewModel.repository.fetchMemberInfo()

            // If the data object or card list is missing, the code list is empty, and the detail
            // request is still sent with no codes.
            val codes = infoHolder.element?.data?.membershipCards
                ?.map { it.membershipCardCode }
                ?: emptyList()

            val req = MemberCardsDetailRequestBody(
                AppConfig.getShopId(),
                codes
            )

            detailHolder.element = withContext(Dispatchers.IO) { fetchMemberCardsDetail(req) }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            if (logErrors) ErrorHandler.handleError(t)
        }
    }
}
