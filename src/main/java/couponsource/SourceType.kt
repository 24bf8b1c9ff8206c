package couponsource

/** Where an e-coupon comes from (the detail's SourceType): App coupons are used in the app. */
enum class SourceType {
    App, Other;

    companion object {
        @JvmStatic
        fun from(value: String?): SourceType = if (App.name.equals(value, ignoreCase = true)) App else Other
    }
}
