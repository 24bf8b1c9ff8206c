package com.torlanix.data.model.cytero.v2

/** How a coupon is verified at a store, as the server writes it. */
enum class CouponVerificationType {
    None, Barcode, QRCode;

    companion object {
        @JvmStatic
        fun from(value: String?): CouponVerificationType? = entries.firstOrNull { it.name.equals(value, true) }
    }
}
