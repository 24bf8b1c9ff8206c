package com.torlanix.data.model.cytero

/** What a typed code turned out to be. */
enum class DispatchCodeType { Coupon, PromoCode, ChecksalepagePromoCode, ShippingCoupon }
