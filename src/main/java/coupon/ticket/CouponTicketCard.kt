package coupon.ticket

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import vb.ButtonAction
import vb.CouponInfo

/** A coupon's card in a lazy list: its title ([ticketType]) over its ticket; a tap on the title opens the coupon. */
@Composable
fun CouponTicketCard(
    modifier: Modifier = Modifier,
    ticketType: String,
    ticketData: CouponInfo,
    couponViewState: CouponViewState,
    onClickButton: (categoryId: Long, couponId: Long, action: ButtonAction) -> Unit,
    onClickTicket: (CouponInfo) -> Unit,
) {
    Column(modifier = modifier) {
        Text(ticketType, Modifier.clickable { onClickTicket(ticketData) }.padding(bottom = 4.dp))
        CouponTicket(data = ticketData, couponState = couponViewState, onClick = onClickButton)
    }
}
