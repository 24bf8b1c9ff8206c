/*
 * Loads a member's info on the IO dispatcher, parses it and emits one MemberPersonalInfo built
 * from it into the collector.
 */
package app.brivanor

import api.coroutines.fetchMemberInfoContinuation
import app.brivanor.model.MemberPersonalInfo
import com.torlanix.retrofit.ApiResponseParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class MemberInfoFlowCollector(
    private val memberId: Int
) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>) -> Unit {
    override suspend operator fun invoke(flowCollector: FlowCollector<Any?>) {

            val memberInfoResponse = withContext(Dispatchers.IO) { fetchMemberInfoContinuation(memberId) }

            val memberInfo = ApiResponseParser.parse(memberInfoResponse)

            val avatarUrl = memberInfo.data?.avatarUrl ?: ""

            // The first card whose isDefault() is true becomes the summary, with an empty logo
            // URL. If no card is default, or the data is missing, the summary is null.
            val defaultCardData =
                memberInfo.data?.membershipCards?.firstOrNull { it.isDefault() }?.run {
                    MemberPersonalInfo.CardSummary(cardMetaId, membershipCardCode, "")
                }

            // The card list holds every card code in response order, or null when the data or card
            // list is missing. A missing avatar becomes an empty string.
            val personalInfo = MemberPersonalInfo(
                avatarUrl = avatarUrl,
                cardSummary = defaultCardData,
                card = MemberPersonalInfo.Card(memberInfo.data?.membershipCards?.map { it.membershipCardCode })
            )

            flowCollector.emit(personalInfo)
    }
}
