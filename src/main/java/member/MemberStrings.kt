package member

/** The member screens' strings DismissClickListener's carrier branch names. */
object MemberStrings {
    @JvmField
    val set_e_invoice_carrier_error = com.torlanix.R.string.set_e_invoice_carrier_error
}
