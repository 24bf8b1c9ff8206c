package com.torlanix.brivanor.v3.cardmanager

import java.math.BigDecimal

/** One row of the card manager: a bound card ([type] Normal) or the trailing footer. */
data class CardManagerItem(
    val cardCode: String = "",
    val cardName: String = "",
    val imageUrl: String? = null,
    val point: BigDecimal? = null,
    val isSelected: Boolean = false,
    val type: MemberCardManagerAdapter.CardItemType = MemberCardManagerAdapter.CardItemType.Normal,
    val needsSuffix: Boolean = false,
    val showBarcode: Boolean = true,
    val isDeleteHidden: Boolean = false,
    val showPoint: Boolean = true,
    val isPointTransferable: Boolean = false,
    val showPointCurrencyValue: Boolean = false,
    val pointCurrencyValue: BigDecimal? = null,
    val showStoredValue: Boolean = false,
    val storedValue: BigDecimal? = null,
    val url: String = "",
) {
    val membershipCardCode: String get() = cardCode
    val code: String get() = cardCode
    val title: String get() = cardName
    val name: String get() = cardName
    val cardImageUrl: String get() = imageUrl.orEmpty()
    val points: BigDecimal? get() = point
    val transferPoint: BigDecimal? get() = point
    /** Its points may move to another card (when unbinding, too). */
    val removable: Boolean get() = isPointTransferable
}
