package returncode

/** The web API's return codes the cart's coupon calls tell apart (API0001: success). */
enum class ReturnCode2 {
    API0001, API5019, Unknown;

    companion object {
        @JvmStatic
        fun from(code: String?): ReturnCode2 = values().firstOrNull { it.name == code } ?: Unknown
    }
}
