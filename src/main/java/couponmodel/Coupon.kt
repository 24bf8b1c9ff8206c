package couponmodel

/** A coupon as the coupon screens show it, built by CouponManager from the server's detail. */
open class Coupon(builder: Builder) {
    enum class Status { PRE_LOAD, AVAILABLE, COLLECTED, BEFORE_USE_TIME, AFTER_COLLECT_TIME }

    class Builder {
        var status = Status.PRE_LOAD
        var id = 0L
        var name = ""
        var category = ""
        var typeDef = ""

        fun build() = Coupon(this)
    }

    val status = builder.status
    val id = builder.id
    val name = builder.name
    val category = builder.category
    val typeDef = builder.typeDef
    val canDraw = false
    val isDrawn = false

    fun isShareable() = false
    fun isHidden() = false
    fun giftContent() = ""

    // The e-coupon detail v2's members (app.coupon.detail2).
    @JvmField var shopId = 0
    @JvmField var couponId = 0L
    @JvmField var isActive = true
    @JvmField var transferable = false

    // The e-coupon detail v2's app, redeemable and picture members (app.coupon.detail2).
    @JvmField var sourceType = couponsource.SourceType.Other
    @JvmField var firstDownload = false
    fun isFirstDownload() = firstDownload
    @JvmField var remainingCount = 0
    @JvmField var expireDate = com.torlanix.data.model.gson.TorlanixDate()
    @JvmField var points = 0.0
    @JvmField var imageUrl: String? = null
    // The coupon products screen's share (coupon.product.ShareCyteroCallback).
    @JvmField var link: String? = null
}
