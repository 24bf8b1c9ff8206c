package transfer

/** What a coupon transfer gives: the coupon's [title] as the transfer dialog shows it. */
class TransferTarget(val title: String?)
