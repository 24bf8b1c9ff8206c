/*
 * Compose UI for a wallet management screen. It stacks a stored-value card section, a credit card
 * section and a grid of tool entries in one scrolling column. manageScreen is the entry point: it
 * overrides three MaterialTheme colors from a PayOfflineTheme, and the child composables read
 * primary, secondary and surface back from MaterialTheme.colors. Nothing here navigates or keeps
 * selection state. Taps go back to the caller as a WalletNavTarget, a card index or a card uuid,
 * and the selected stored-value index comes back in through StoredValueCardsData.
 */
package com.garravio.sdk.wallet

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.wallet.ui.ColorIds
import app.wallet.ui.CreditCardDataItem
import app.wallet.ui.DrawableIds
import app.wallet.ui.PayOfflineTheme
import app.wallet.ui.StoredValueCardItem
import app.wallet.ui.StoredValueCardsData
import app.wallet.ui.StringIds
import app.wallet.ui.ToolDataItem
import app.wallet.ui.WalletNavTarget
import app.wallet.ui.clickableItem
import app.wallet.ui.dpToSp
import app.wallet.ui.StoredValueCardComposable
import app.helper.CardImage
import app.helper.rememberImagePainter

/**
 * Holds only composable functions and one fixed menu list; it keeps no mutable state, so every
 * call draws purely from its arguments.
 */
object WalletItemRow {
    /**
     * The list order is the grid order. Three entries exactly fill one row of the three-column
     * grid in toolsSection.
     */
    private val menuEntries = listOf(
        ToolDataItem(DrawableIds.icon_qrcode, StringIds.pay_offline_entry_title, WalletNavTarget.PayOffline),
        ToolDataItem(DrawableIds.icon_record, StringIds.records_entry_title, WalletNavTarget.TradesHistory),
        ToolDataItem(DrawableIds.icon_settings, StringIds.settings_entry_title, WalletNavTarget.Settings)
    )

    /**
     * The grid has a fixed height of 110.dp, equal to one toolItem. That bounded height is needed
     * because this grid sits inside the verticalScroll column of manageScreen, and Compose rejects
     * a lazy vertical list measured with unbounded height.
     */
    @Composable
    fun toolsSection(modifier: Modifier = Modifier, onClick: (WalletNavTarget) -> Unit) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = modifier.fillMaxWidth().height(110.dp)
                .background(colorResource(ColorIds.black_100), RoundedCornerShape(4.dp))
        ) {
            // Items are looked up by index, and the click forwards the entry's nav target rather
            // than the index.
            items(menuEntries.size) { idx ->
                val item = menuEntries[idx]
                toolItem(item.drawableInt, stringResource(item.titleId)) { onClick(item.type) }
            }
        }
    }
    /**
     * Lays out a section title on the left and a clickable action label with a chevron on the
     * right, padded 16.dp at the sides and 12.dp at the top.
     */
    @Composable
    fun manageSectionHeader(
        title: String,
        action: String,
        onAction: () -> Unit
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(end = 10.dp),
                color = colorResource(ColorIds.black_900),
                fontSize = dpToSp(16.dp),
                lineHeight = dpToSp(24.dp)
            )
            // Only this inner row carries the click handler, so tapping the title does nothing.
            Row(
                modifier = Modifier.clickableItem(onAction, true),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End
            ) {
                // Long action text is cut to a single line with an ellipsis instead of wrapping.
                Text(
                    text = action,
                    modifier = Modifier.weight(1f),
                    color = colorResource(ColorIds.black_700),
                    fontSize = dpToSp(12.dp),
                    lineHeight = dpToSp(28.dp),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.End
                )
                // The chevron is tinted the same color as the action text and reuses that text as
                // its content description.
                Image(
                    painter = painterResource(DrawableIds.icon_common_right_tiny),
                    contentDescription = action,
                    modifier = Modifier.height(18.dp).width(18.dp),
                    contentScale = ContentScale.FillHeight,
                    colorFilter = ColorFilter.tint(colorResource(ColorIds.black_700))
                )
            }
        }
    }
    /**
     * With zero or one card, a static, non-clickable summary is shown instead of a list. For an
     * empty list, firstOrNull gives null, and singleStoredValueCard then draws placeholders. With
     * two or more cards, a horizontal LazyRow of selectable items is shown.
     */
    @Composable
    fun storedValueCards(items: List<StoredValueCardItem>, selectedIndex: Int?, onSelect: (Int) -> Unit) {
        if (items.size <= 1) {
            singleStoredValueCard(items.firstOrNull())
        } else {
            LazyRow(
                contentPadding = PaddingValues(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(15.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The highlight is decided by comparing positions. When selectedIndex is null, no
                // item is highlighted, and onSelect receives the tapped position.
                items(items.size) { index ->
                    storedValueCardItem(items[index], index == selectedIndex) { onSelect(index) }
                }
            }
        }
    }
    /**
     * The header always leads to CreditCardManage. An empty list shows a dashed placeholder that
     * leads to AddCreditCard instead. The card tiles themselves have no click handler.
     */
    @Composable
    fun creditCardSection(list: List<CreditCardDataItem>, onNavigateItemClick: (WalletNavTarget) -> Unit, modifier: Modifier = Modifier) {
        Column(modifier = modifier.fillMaxWidth().background(colorResource(ColorIds.black_100), RoundedCornerShape(4.dp))) {
            manageSectionHeader(
                title = stringResource(StringIds.manage_credit_card_section_title),
                action = stringResource(StringIds.manage_credit_card_entry)
            ) { onNavigateItemClick(WalletNavTarget.CreditCardManage) }
            if (list.isEmpty()) {
                emptyCreditCard(onClick = { onNavigateItemClick(WalletNavTarget.AddCreditCard) })
            } else {
                LazyRow(
                    contentPadding = PaddingValues(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 32.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    items(list.size) { index ->
                        creditCardItem(list[index])
                    }
                }
            }
        }
    }
    /**
     * Draws one card image beside its number and balance. Every field falls back when info is
     * null: the image uses the default member-card drawable, which is passed for both painter
     * arguments, and the texts show dashes.
     */
    @Composable
    fun singleStoredValueCard(info: StoredValueCardItem?) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start
        ) {
            Surface(
                shape = RoundedCornerShape(5.dp),
                border = BorderStroke(1.dp, colorResource(ColorIds.black_300))
            ) {
                // The content description is empty, so the card image is skipped by accessibility
                // services.
                CardImage(
                    info?.imageUrl,
                    "",
                    Modifier.height(54.dp).width(82.dp),
                    painterResource(DrawableIds.member_card_default),
                    painterResource(DrawableIds.member_card_default),
                    ContentScale.FillHeight
                )
            }
            Column(modifier = Modifier.padding(start = 10.dp)) {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(StringIds.stored_value_card_number), modifier = Modifier.width(78.dp), color = colorResource(ColorIds.black_700), fontSize = dpToSp(11.dp), lineHeight = dpToSp(16.dp))
                    // A long card number is kept to one ellipsised line so it cannot push the row
                    // taller.
                    Text(info?.cardNumber ?: "-", color = colorResource(ColorIds.black_800), fontSize = dpToSp(16.dp), lineHeight = dpToSp(24.dp), overflow = TextOverflow.Ellipsis, maxLines = 1)
                }
                Row(modifier = Modifier.fillMaxWidth().padding(top = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(StringIds.stored_value_amount), modifier = Modifier.width(78.dp), color = colorResource(ColorIds.black_700), fontSize = dpToSp(11.dp), lineHeight = dpToSp(16.dp))
                    // The fallback joins the currency symbol and a dash with a space, so a symbol
                    // S shows as "S -". The amount uses the theme surface color set by
                    // manageScreen.
                    Text(info?.moneyText ?: listOf(Currency.TWD.symbol, "-").joinToString(" "), color = MaterialTheme.colors.surface, fontSize = dpToSp(16.dp), lineHeight = dpToSp(24.dp))
                }
            }
        }
    }

    /**
     * Builds the full screen from caller-owned data. manageState may be null, which the
     * stored-value section treats as having no cards.
     */
    @Composable
    fun manageScreen(
        themeColor: PayOfflineTheme,
        manageState: StoredValueCardsData?,
        onStoredValueIndexSelect: (Int) -> Unit,
        creditCardList: List<CreditCardDataItem>,
        onNavigateItemClick: (WalletNavTarget) -> Unit,
        onStoredValueClicked: (String?) -> Unit
    ){
        // copy keeps every other color of the enclosing theme and replaces only these three, which
        // the sections below read back.
        MaterialTheme(
            colors = MaterialTheme.colors.copy(
                primary = Color(themeColor.primary), // 主色
                secondary = Color(themeColor.minor), // 次色 和第二字体颜色
                surface = Color(themeColor.highlight) // 第一字体颜色
            )
        ) {
            // The padding comes after verticalScroll, so the 12.dp inset belongs to the scrolled
            // content and moves with it. The later sections add 12.dp top padding to keep the same
            // gap between them.
            Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(12.dp)) {
                // onStoredValueClicked is handed on as the copy callback, so it receives the
                // selected card's uuid or null.
                storedValueSection(manageState, onStoredValueIndexSelect, onNavigateItemClick, onStoredValueClicked)
                creditCardSection(creditCardList, onNavigateItemClick, modifier = Modifier.padding(top = 12.dp))
                toolsSection(Modifier.padding(top = 12.dp), onNavigateItemClick)
            }
        }
    }

    /**
     * The dashed-border image and the centered plus-and-text column are siblings in a Box. The
     * column is drawn after the image, so it sits on top.
     */
    @Composable
    fun emptyCreditCard(onClick: () -> Unit) {
        // The padding comes before height, so the 72.dp applies inside a 32.dp top and bottom
        // inset: 136.dp in total. The click area covers only the inner 72.dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp, 32.dp)
                .height(72.dp)
                .clickableItem({ onClick() }, true)
        ) {
            Image(
                painter = rememberImagePainter(DrawableIds.dashed_rounded_border),
                contentDescription = "", modifier = Modifier.fillMaxSize()
            )
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(DrawableIds.icon_plus),
                    contentDescription = "",
                    modifier = Modifier.width(20.dp).height(20.dp),
                    contentScale = ContentScale.FillHeight,
                    colorFilter = ColorFilter.tint(colorResource(ColorIds.black_900))
                )
                Text(
                    text = stringResource(StringIds.manage_empty_credit_card), modifier = Modifier.padding(horizontal = 15.dp),
                    color = colorResource(ColorIds.black_800),
                    fontSize = dpToSp(13.dp),
                    lineHeight = dpToSp(20.dp),
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    /**
     * showDivider also acts as the "several cards" flag. storedValueSection passes true only when
     * there are more than one card. In that case the number and amount rows are drawn here,
     * because the LazyRow items do not show them.
     */
    @Composable
    fun storedValueCardInfo(showDivider: Boolean, cardInfo: StoredValueCardItem?, onCopy: (String?) -> Unit, modifier: Modifier = Modifier) {
        if (showDivider) {
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(ColorIds.black_300)
            )
        }
        Column(modifier = modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)) {
            val colors = MaterialTheme.colors
            // requireNotNull throws IllegalArgumentException if cardInfo is null. Callers must
            // therefore pass a card whenever showDivider is true, as storedValueSection does.
            if (showDivider) {
                val card = requireNotNull(cardInfo)
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        stringResource(StringIds.stored_value_card_number),
                        modifier = Modifier.width(78.dp),
                        color = colorResource(ColorIds.black_700),
                        fontSize = dpToSp(11.dp),
                        lineHeight = dpToSp(16.dp)
                    )
                    Text(
                        card.cardNumber,
                        color = colorResource(ColorIds.black_800),
                        fontSize = dpToSp(16.dp),
                        lineHeight = dpToSp(24.dp)
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 4.dp, bottom = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        stringResource(StringIds.stored_value_amount),
                        modifier = Modifier.width(78.dp),
                        color = colorResource(ColorIds.black_700),
                        fontSize = dpToSp(11.dp),
                        lineHeight = dpToSp(16.dp)
                    )
                    Text(
                        card.moneyText,
                        color = colors.surface,
                        fontSize = dpToSp(16.dp),
                        lineHeight = dpToSp(24.dp)
                    )
                }
            }
            // The copy button is drawn in every case, even with no cards. onCopy then receives a
            // null uuid, so the callback must accept null.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(30.dp)
                    .background(colors.primary, RoundedCornerShape(5.dp))
                    .clickableItem({ onCopy(cardInfo?.uuid) }, true),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    stringResource(StringIds.stored_value_action),
                    color = colors.secondary,
                    fontSize = dpToSp(14.dp),
                    lineHeight = dpToSp(18.dp)
                )
            }
        }
    }
    /**
     * The fixed 110.dp height matches the toolsSection grid height, so one row of items fills the
     * grid exactly.
     */
    @Composable
    fun toolItem(@DrawableRes iconId: Int, text: String, onClick: () -> Unit) {
        Column(
            modifier = Modifier.fillMaxWidth().height(110.dp)
                .clickableItem({ onClick() }, true),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Image(
                painter = painterResource(iconId),
                contentDescription = text,
                modifier = Modifier.height(24.dp).width(24.dp),
                contentScale = ContentScale.FillHeight,
                colorFilter = ColorFilter.tint(colorResource(ColorIds.black_900))
            )
            Text(
                text = text,
                color = colorResource(ColorIds.black_900),
                fontSize = dpToSp(13.dp),
                lineHeight = dpToSp(20.dp),
                textAlign = TextAlign.Center
            )
        }
    }
    /**
     * Selection only changes appearance. A selected card is 54.dp wide, fully opaque, raised 5.dp
     * and has 5.dp corners. An unselected card is 40.dp wide, half transparent, flat and has 3.dp
     * corners. The width and click handler are passed on to StoredValueCardComposable.
     */
    @Composable
    fun storedValueCardItem(info: StoredValueCardItem, isSelected: Boolean, onClick: () -> Unit) {
        val width = if (isSelected) { 54.dp } else { 40.dp }
        val alpha = if (isSelected) {
            1.0f
        } else {
            0.5f
        }
        val elevation = if (isSelected) {
            5.dp
        } else {
            0.dp
        }
        val shape = RoundedCornerShape(if (isSelected) { 5.dp } else { 3.dp })
        Surface(
            modifier = Modifier.alpha(alpha),
            shape = shape,
            border = BorderStroke(1.dp, colorResource(ColorIds.black_300)),
            elevation = elevation
        ) {
            StoredValueCardComposable(info, width, onClick)
        }
    }

    /**
     * Combines the header, the card strip and the detail/copy block for the stored-value cards.
     * The header action always targets MemberCards.
     */
    @Composable
    fun storedValueSection(state: StoredValueCardsData?, onIndexSelect: (Int) -> Unit, onNavigateItemClick: (WalletNavTarget) -> Unit, onCopy: (String?) -> Unit, modifier: Modifier = Modifier) {
        Column(modifier = modifier.fillMaxWidth().background(colorResource(ColorIds.black_100), RoundedCornerShape(4.dp))) {
            manageSectionHeader(
                title = stringResource(StringIds.manage_stored_value_section_title),
                action = stringResource(StringIds.manage_member_cards_entry)
            ) { onNavigateItemClick(WalletNavTarget.MemberCards) }
            // A null state and an empty list take the same path, so the card strip shows the
            // single placeholder card.
            val cards = state?.list ?: emptyList()
            storedValueCards(cards, state?.selectedIndex, onIndexSelect)
            // The card for the detail block falls back to index 0 when selectedIndex is null. With
            // 3 cards and null, cards[0] is used; with 3 cards and index 2, cards[2] is used.
            // selectedIndex must lie within 0 until cards.size, or indexing throws. With one card
            // the details stay hidden, but cards[0] is still passed, so copy gets its uuid.
            storedValueCardInfo(cards.size > 1, if (cards.isNotEmpty()) cards[state?.selectedIndex ?: 0] else null, onCopy)
        }
    }
    /**
     * Draws a fixed 124×77.dp tile: bank, default label, optional tag and card number in a column,
     * with a brand icon laid over the bottom-right corner.
     */
    @Composable
    fun creditCardItem(item: CreditCardDataItem) {
        Box(
            modifier = Modifier.height(77.dp).width(124.dp)
                .border(1.dp, color = colorResource(ColorIds.black_300), shape = RoundedCornerShape(8.dp))
        ) {
            Column(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The bank name takes the leftover width and is ellipsised, so the default
                    // label is never pushed out of the row.
                    Text(
                        text = item.bank, modifier = Modifier.weight(1f),
                        color = colorResource(ColorIds.black_900),
                        fontWeight = FontWeight.Bold,
                        fontSize = dpToSp(12.dp), lineHeight = dpToSp(18.dp),
                        maxLines = 1, overflow = TextOverflow.Ellipsis
                    )
                    if (item.isDefault) {
                        Text(
                            text = stringResource(StringIds.default_credit_card), color = colorResource(ColorIds.black_600),
                            fontSize = dpToSp(11.dp), lineHeight = dpToSp(18.dp)
                        )
                    }
                }
                // The tag chip appears only when tag is non-null. Its background is applied before
                // the padding, so the grey fill also covers the 4.dp side padding.
                item.tag?.let {
                    Text(
                        text = it,
                        modifier = Modifier
                            .background(
                            colorResource(ColorIds.black_300), shape = RoundedCornerShape(4.dp)
                        ).padding(horizontal = 4.dp),
                        color = colorResource(ColorIds.black_700),
                        fontSize = dpToSp(11.dp),
                        lineHeight = dpToSp(18.dp)
                    )
                }
                Text(
                    item.cardNumber, color = colorResource(ColorIds.black_700),
                    fontSize = dpToSp(12.dp), lineHeight = dpToSp(18.dp)
                )
            }

            // This second child of the tile Box fills the same area as the text column and draws
            // over it. That is how the icon reaches the corner without affecting the text layout.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomEnd) {
                // Unknown card brands show no icon
                val brandIcon = when (CardBrand.parse(item.cardBrand)) {
                    CardBrand.UnionPay -> DrawableIds.icon_unionpay
                    CardBrand.Visa -> DrawableIds.icon_visa
                    CardBrand.JCB -> DrawableIds.icon_jcb
                    CardBrand.MasterCard -> DrawableIds.icon_master
                    null -> null
                }
                if (brandIcon != null) {
                    // The padding is applied after width(30.dp), so the icon is drawn in 22.dp of
                    // width and sits 8.dp in from the right and bottom edges.
                    Image(
                        painter = painterResource(brandIcon),
                        contentDescription = "",
                        modifier = Modifier.width(30.dp).padding(end = 8.dp, bottom = 8.dp),
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }
    }
}
