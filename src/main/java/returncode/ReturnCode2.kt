package returncode

/** The web API's return codes the cart's coupon calls tell apart (API0001: success). */
enum class ReturnCode2 {
    API0001, API5019, Unknown, API0002, API0003, API0009, API2001;

    companion object {
        @JvmStatic
        fun from(code: String?): ReturnCode2 = values().firstOrNull { it.name == code } ?: Unknown
    }
}
