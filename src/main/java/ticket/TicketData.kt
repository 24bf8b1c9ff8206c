package ticket

/** What the transfer dialog's coupon ticket shows: the coupon's [title]. */
data class TicketData(val title: String?)
