/*
 * Draws one coupon ticket row per lazy-list index: the card gets the shared view state and the
 * actions object's click handlers. Only the final row is followed by bottom space.
 */
package coupon.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coupon.data.CouponTicket
import coupon.ticket.CouponTicketCard
import coupon.ticket.CouponViewState

class CouponItemsContent(
    private val tickets: List<CouponTicket>,
    private val state: CouponViewState,
    private val presenter: CouponActions,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val modifier = Modifier
            .fillMaxWidth()
            .padding(start = 7.dp, top = 6.dp, end = 12.dp, bottom = 6.dp)
        // The index must lie in 0..tickets.lastIndex, because the list is indexed directly and an
        // out-of-range index throws.
        tickets[index].let {
            CouponTicketCard(
                modifier = modifier,
                ticketType = it.id,
                ticketData = it.ticketId,
                couponViewState = state,
                onClickButton = presenter::onClickButton,
                onClickTicket = presenter::onClickTicket,
            )
        }

        // Only the final row adds the 30 dp spacer. For example, with 5 tickets only index 4 gets
        // it, leaving room below the last card.
        if (index == tickets.lastIndex) {
            Spacer(modifier = Modifier.height(30.dp))
        }
    }
}
