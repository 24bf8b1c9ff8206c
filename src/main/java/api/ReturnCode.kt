package api

/** Return codes of the web API; API0001 is success. */
enum class ReturnCode {
    API0001,

    /** The employee referral code can't be bound: the member already has a referee. */
    API2001,

    /** The employee referral code can't be bound: the member has a referee already (after login). */
    API0008,
    ;

    companion object {
        /** The code named [code], or null for an unknown or missing one. */
        @JvmStatic
        fun from(code: String?): ReturnCode? = values().firstOrNull { it.name == code }
    }
}
