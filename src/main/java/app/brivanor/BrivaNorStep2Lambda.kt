/*
 * Merges the fetched stamp, card meta, card detail, promotion and balance results into the view
 * model's card store and caches parts of them. When the V3 flag is on and the held personal info
 * has a default card summary, it rebuilds the personal info from the matching meta and detail
 * entries and saves the card code to shared preferences. Otherwise it keeps only the stamp count.
 * The promotion is stored and cached only on a successful return code, while the balance is stored
 * and cached on every call.
 */
package app.brivanor

import datasaver.DataCacheWriter
import json.GsonProvider
import returncode.ReturnCode2
import app.brivanor.model.MemberPersonalInfo
import app.shopconfig.AppConfig
import com.torlanix.data.model.brivanor.MemberCardsDetailData
import com.torlanix.data.model.brivanor.MembershipCardMeta
import com.torlanix.data.model.brivanor.StampPointInfo
import com.torlanix.data.model.brivanor.TotalBalancePointReturnCode
import com.torlanix.data.model.promotion.discount.PromotionDiscount

internal class BrivaNorStep2Lambda(
    private val personalInfoState: MemberPersonalInfo,
    private val viewModel: BrivaNorViewModelV3
) {
    suspend operator fun invoke(
        stampPointInfo: StampPointInfo,
        membershipCardMeta: MembershipCardMeta,
        memberCardsDetail: MemberCardsDetailData,
        promotionDiscount: PromotionDiscount,
        balancePointReturnCode: TotalBalancePointReturnCode
    ) {
            val defaultCardSummary = personalInfoState.cardSummary
            if (AppConfig.isBrivaNorV3Enabled() && defaultCardSummary != null) {

                    // Meta entries are matched by id and detail entries by code. Either lookup can
                    // find nothing, which leaves the logo URL empty and the point fields null.
                    val defaultCardMeta =
                        membershipCardMeta.data?.firstOrNull { defaultCardSummary.id == it.id }
                    val defaultCardDetail =
                        memberCardsDetail.data?.firstOrNull { defaultCardSummary.code == it.code }
                    val personalInfo = MemberPersonalInfo(
                        avatarUrl = viewModel.repo.cardStore.personalInfo.avatarUrl,
                        cardSummary = MemberPersonalInfo.CardSummary(
                            id = defaultCardSummary.id,
                            code = defaultCardSummary.code,
                            logUrl = defaultCardMeta?.imageUrl ?: ""
                        ),
                        point = defaultCardDetail?.point,
                        pointsToDollars = defaultCardDetail?.pointsToDollars,
                        stampCount = stampPointInfo.data?.count
                    )

                    // With no matching detail, the preference is written as an empty string rather
                    // than removed.
                    val cardCode = defaultCardDetail?.code ?: ""

                    //set default card code on sp
                    viewModel.memberHelper.sharedPreferences.edit().putString(
                        "com.login.member.default.card.code", /* value = */
                        cardCode
                    ).apply()

                    viewModel.repo.cardStore.personalInfo = personalInfo

            } else {
                    // This replaces the whole stored personal info, dropping any avatar and card
                    // summary and keeping only the stamp count.
                    viewModel.repo.cardStore.personalInfo = MemberPersonalInfo(
                        stampCount = stampPointInfo.data?.count
                    )
            }
        
            // The promotion is kept only when its data is present and its return code string
            // equals API0001. Otherwise the previously stored and cached promotion stays in place.
            if (promotionDiscount.data != null && ReturnCode2.API0001.toString() == promotionDiscount.returnCode) {
                viewModel.repo.cardStore.promotionDiscount = promotionDiscount
                DataCacheWriter.write(
                    "com.torlanix.brivanor.v2.memberzonedatasaver.crmmemberpromotion", GsonProvider.gson.toJson(promotionDiscount) /* value = */
                )
            }
        
            // The balance is stored and cached without any return-code or null check on its data.
            viewModel.repo.cardStore.totalBalancePoint = balancePointReturnCode.data
            DataCacheWriter.write(
                "com.torlanix.brivanor.v2.memberzonedatasaver.totalbalancepoint",
                GsonProvider.gson.toJson(balancePointReturnCode.data)
            )
        
    }
}
