package shopconfig

/** The shop's sales market. */
enum class Region(val code: String) {
    Tw("TW"),
    Hk("HK");

    companion object {
        /** The region of a market code such as "TW" (any case); null for other markets. */
        fun fromCode(code: String?): Region? = values().firstOrNull { it.code.equals(code, ignoreCase = true) }

        /** The same as [fromCode] (MemberCardViewHolder). */
        fun fromString(code: String?): Region? = fromCode(code)
    }
}
