package coupon.transfer.ui

import com.torlanix.module.coupon.ui.view.ticket.CouponTicketView
import ticket.TicketData

/**
 * Binds the observed [TicketData] to the ticket UI.
 *
 * @param ticketView destination [CouponTicketView]
 */
class TicketSetupAction(private val ticketView: CouponTicketView) : (Any?) -> Unit {
    override fun invoke(ticket: Any?) {
        // A null ticket throws on this cast, so only non-null TicketData may be observed.
        ticketView.setup(ticket as TicketData)
    }
}
