/*
 * Draws the offline stored-value payment screen with Jetpack Compose: a pay-code image area, a
 * refresh row with a countdown, a horizontal carousel of stored-value cards and the details of the
 * selected card. OfflineStoredValueScreen is the entry point and reads payImage, payCode,
 * countdown, canRegeneratePayCode and cardsState from StoredValueOfflineState. It passes these
 * down to EmptyPayCode, PayCodeRefresh, StoredValueCards and StoredValueCardItem. The single
 * cardSelectedIndex decides both which carousel item is highlighted and which card's details
 * appear below it.
 */
package app.wallet.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import image.CardImage
import androidx.compose.foundation.clickable
import androidx.compose.ui.graphics.toArgb
import app.wallet.ui.ComposeDimensionHelper.dpToSp

/**
 * Placeholder for an empty pay code: an alert icon and a message laid over a 180dp empty QR frame,
 * the same size as a real code image.
 */
@Composable
fun EmptyPayCode() {
    // Box stacks its children, so the Column is drawn on top of the frame image and centred within
    // it.
    Box(contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(DrawableIds.empty_qrcode),
            contentDescription = "",
            modifier = Modifier.Companion.size(180.dp),
            contentScale = ContentScale.FillBounds
        )
        // The Column as a whole is centred by the Box; Arrangement.Top only orders the icon above
        // the text inside it.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(DrawableIds.icon_alert),
                contentDescription = "",
                modifier = Modifier.Companion.size(24.dp),
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.Companion.tint(colorResource(ColorIds.black_900))
            )
            Text(
                text = stringResource(StringIds.empty_stored_value_code),
                color = colorResource(ColorIds.black_900),
                fontSize = dpToSp(12.dp),
                lineHeight = dpToSp(18.dp),
                textAlign = TextAlign.Companion.Center
            )
        }
    }
}

/**
 * Draws nothing unless the list, the state and the index are all non-null. Tapping an item selects
 * it through CardSelectAction(cardsState, index), while a drag switch reports through
 * cardsState.onSelect.
 */
@Composable
fun StoredValueCards(
    storedValueCards: List<StoredValueCard>?,
    cardSelectedIndex: Int?,
    cardsState: StoredValueCardsState?
) {
    if (storedValueCards == null || cardsState == null) {
        return
    }
    
    if (cardSelectedIndex == null) {
        return
    }

    // An item is shown as selected when its index equals cardSelectedIndex, so with index 2 in a
    // list of four, only the third item gets isSelect true.
    CenteredLazyRow(
        list = storedValueCards,
        state = cardsState.listState,
        index = cardSelectedIndex,
        onDragSwitch = cardsState.onSelect
    ) { index, vm ->
        StoredValueCardItem(
            vm,
            cardSelectedIndex == index,
            CardSelectAction(cardsState, index)
        )
    }
}

@Composable
fun OfflineStoredValueScreen(
    storedValueCards: List<StoredValueCard>?,
    cardSelectedIndex: Int?,
    vm: StoredValueOfflineState?
) {
    // The colour resource is converted to an ARGB Int and widened to Long, the form that
    // roundedBackground takes here.
    Column(
        modifier = BorderedBackground.roundedBackground(
            4f,
            Modifier.Companion.fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(12.dp),
            colorResource(ColorIds.black_100).toArgb().toLong()
        ),
        verticalArrangement = Arrangement.Top
    ) {

        // The fixed 310dp height keeps the code area the same size whether a code image, the empty
        // placeholder or nothing is shown.
        Column(
            modifier = Modifier.Companion.fillMaxWidth()
                .height(310.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Companion.CenterHorizontally
        ) {
            Box(modifier = Modifier.Companion.fillMaxWidth().height(180.dp), contentAlignment = Alignment.Companion.Center) {
                val image = vm?.payImage
                // A bitmap takes precedence. The placeholder appears only when payCode is an empty
                // string, so a null vm or a null payCode with no image leaves the 180dp box blank.
                if (image != null) {
                    Image(
                        painter = BitmapPainter(image),
                        contentDescription = "",
                        modifier = Modifier.Companion.size(180.dp),
                        contentScale = ContentScale.Companion.FillBounds
                    )
                } else if (vm?.payCode?.isEmpty() == true) {
                    EmptyPayCode()
                }
            }
            // Without state, a 24dp spacer takes the place of the refresh row.
            if (vm == null) {
                Spacer(modifier = Modifier.Companion.height(24.dp))
            } else {
                PayCodeRefresh(vm)
            }
        }

        // The carousel needs vm because its scroll and selection state come from vm.cardsState.
        if (vm != null) {
            Box(
                modifier = Modifier.Companion.fillMaxWidth().height(98.dp),
                contentAlignment = Alignment.Companion.Center
            ) {
                StoredValueCards(
                    storedValueCards,
                    cardSelectedIndex,
                    vm.cardsState
                )
            }
        }

        // getOrNull turns an out-of-range index, such as 5 in a list of 3, into null, and then the
        // current-card details are skipped.
        val current = cardSelectedIndex?.let {
            storedValueCards?.getOrNull(it)
        }

        if (current != null) {
            StoredValueCurrentCard(
                current,
                colorResource(ColorIds.black_200)
            )
        }

    }
}

/**
 * A selected card is 66dp tall, fully opaque, with 5dp corners and a primary-colour border.
 * Unselected cards are 56dp tall, drawn at half alpha, with 3dp corners and a grey border.
 */
@Composable
fun StoredValueCardItem(
    storedValueCard: StoredValueCard,
    isSelect: Boolean,
    onClick: () -> Unit
) {
    val itemHeight = if (isSelect) 66.dp else 56.dp
    val alpha = if (isSelect) 1.0f else 0.5f
    val cornerRadius = if (isSelect) 5.dp else 3.dp
    val cardSelectBorderColor =
        if (isSelect) {
            MaterialTheme.colors.primary
        } else {
            colorResource(ColorIds.black_300)
        }
    val shape = RoundedCornerShape(cornerRadius)
    val defaultBorder = BorderStroke(1.dp, cardSelectBorderColor)
    Surface(
        modifier = Modifier.Companion.alpha(alpha),
        shape = shape,
        border = defaultBorder
    ) {
        // Clicks are disabled on the selected card, so only other cards fire onClick. The default
        // card image serves as both the loading placeholder and the error image.
        CardImage.show(
            imageUrl = storedValueCard.imageUrl,
            contentDescription = "",
            modifier = Modifier.Companion.height(itemHeight).clickable(!isSelect, onClick = onClick),
            placeHolder = painterResource(DrawableIds.member_card_default),
            error = painterResource(DrawableIds.member_card_default),
            contentScale = ContentScale.Companion.FillHeight
        )
    }
}


/**
 * Refresh row under the pay code. The whole row is tappable only while canRegeneratePayCode is
 * true, and a tap calls vm.onRefresh.
 */
@Composable
fun PayCodeRefresh(vm: StoredValueOfflineState) {
    Row(
        modifier = Modifier.Companion.fillMaxWidth()
            .padding(top = 8.dp)
            .clickable(vm.canRegeneratePayCode) { vm.onRefresh() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Companion.CenterVertically
    ) {
        val countdown = vm.countdown
        // With no countdown, a 16dp spacer replaces the icon and text. The empty row still
        // responds to taps if canRegeneratePayCode is true.
        if (countdown == null) {
            Spacer(modifier = Modifier.Companion.height(16.dp))
        } else {
            Image(
                painter = painterResource(DrawableIds.icon_reload),
                contentDescription = "",
                modifier = Modifier.Companion.padding(end = 6.dp)
                    .size(16.dp),
                contentScale = ContentScale.Companion.FillHeight,
                colorFilter = ColorFilter.Companion.tint(colorResource(ColorIds.black_500))
            )
            // The countdown value is passed as the format argument of the refresh string resource.
            Text(
                text = stringResource(StringIds.pay_offline_refresh_code, countdown),
                color = colorResource(ColorIds.black_600),
                fontSize = dpToSp(11.dp),
                lineHeight = dpToSp(16.dp),
                textAlign = TextAlign.Companion.Center
            )
        }

    }
}
