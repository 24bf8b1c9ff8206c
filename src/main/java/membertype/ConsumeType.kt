package membertype

/** A row of the member's spending detail (ConsumeDetailClickListener; issue #16 gap): its kind. */
enum class ConsumeType {
    TOTAL, ONLINE, STORE, FOOTER;

    fun getName(): String = name
}
