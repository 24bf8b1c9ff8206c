package app.coupon

/** The coupon centre's pages as the legacy centre's route names them ("tab"). */
enum class CouponRoute(val stopByScheme: String) {
    CouponList("list"),
}
