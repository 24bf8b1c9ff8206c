package app.brivanor.cardmanager

import com.torlanix.brivanor.v3.cardmanager.CardManagerItem
import java.math.BigDecimal

/**
 * Event to show the popup after points were transferred.
 *
 * @property transferPoint The transferred points.
 * @property cardTransferTo The card that received the points.
 * */
data class ShowTransferPointSuccessPopup(
    val transferPoint: BigDecimal,
    val cardTransferTo: CardManagerItem,
)
