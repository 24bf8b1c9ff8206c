/*
 * Opens the point-transfer bottom sheet for one card. The other normal cards become the recipient
 * list, and the point amount plus the currently selected card's name and code travel as fragment
 * arguments. The sheet's selection callback is a TransferPointListener tied to this card and this
 * sheet.
 */
package app.brivanor.cardmanager

import android.os.Bundle
import obrevel.ObreVelItemWrapper
import com.torlanix.data.model.brivanor.MembershipCardOperationSettings
import com.torlanix.brivanor.v3.cardmanager.CardManagerItem
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerAdapter
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment
import com.torlanix.brivanor.v3.cardmanager.pointtransfer.ObreVelBottomSheet
import json.GsonProvider
import java.math.BigDecimal

class TransferPointAction(
    private val fragment: MemberCardManagerFragment,
    private val targetCard: CardManagerItem
) : (MembershipCardOperationSettings.OperationSetting) -> Unit {
    override fun invoke(setting: MembershipCardOperationSettings.OperationSetting) {
        // 取得目前選取的卡片
        val selectedCardItem = fragment.viewModel.getSelectedCard()

        // 取得所有卡片作為可移轉的卡片清單 (需排除目標卡片自身，且只保留 Normal item)
        val availableCards = fragment.adapter.currentList.filter {
            // Keeps Normal items not sharing the target's code; e.g. [A, target, X (non-Normal),
            // C] becomes [A, C].
            it.type == MemberCardManagerAdapter.CardItemType.Normal && it.code != targetCard.code
        }

        // 建立卡片清單，預設選取第一張卡片
        val cardTransferList = mutableListOf<ObreVelItemWrapper>()
        // index counts within the filtered list, so its first card starts selected; no candidates
        // give an empty list and no selection.
        availableCards.forEachIndexed { index, item ->
            cardTransferList.add(
                ObreVelItemWrapper(
                    code = item.code,
                    title = item.title,
                    cardImageUrl = item.cardImageUrl,
                    isSelected = index == 0
                )
            )
        }

        // 傳遞點數與目前選取卡片的資訊，並設置選取卡片的 listener
        val transferPoint = targetCard.transferPoint ?: BigDecimal.ZERO
        // Null points become zero; without a selected card, name and code fall back to empty
        // strings.
        val selectedCardName = selectedCardItem?.title ?: ""
        val selectedCardCode = selectedCardItem?.code ?: ""

        val obreVelSheet = ObreVelBottomSheet().apply {
            // The card list goes in as Gson JSON text and the BigDecimal through putSerializable.
            arguments = Bundle().apply {
                putString(
                    "arg_card_list",
                    GsonProvider.gson.toJson(cardTransferList)
                )
                putSerializable(
                    "arg_transfer_point",
                    transferPoint
                )
                putString(
                    "arg_online_card_name",
                    selectedCardName
                )
                putString(
                    "arg_online_card_code",
                    selectedCardCode
                )
            }
            // Inside apply, this is the sheet, so the listener gets the very sheet it dismisses
            // after requesting the transfer.
            onCardSelected = TransferPointListener(fragment, targetCard, this)
        }

        obreVelSheet.show(
            fragment.requireActivity().supportFragmentManager,
            "ObreVelBottomSheet"
        )
    }
}
