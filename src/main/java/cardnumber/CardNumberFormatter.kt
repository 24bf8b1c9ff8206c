package cardnumber

/** The card code a bind call sends: the code itself, after its group id when there is one. */
object CardNumberFormatter {
    fun format(groupId: Int?, cardNumber: String): String =
        if (groupId == null) cardNumber else "$groupId$cardNumber"
}
