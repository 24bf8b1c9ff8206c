package membertype

/** A row of the member's spending detail (ConsumeDetailClickListener): its kind. */
enum class ConsumeType {
    TOTAL, ONLINE, STORE, FOOTER;

    fun getName(): String = name
}
