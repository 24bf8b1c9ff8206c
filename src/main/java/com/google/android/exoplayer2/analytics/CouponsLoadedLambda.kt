package com.google.android.exoplayer2.analytics

import app.shoppingcart.couponselector.CouponSelectorRepository
import wrapper.ProductWrapper

/** The coupon list's answer: kept in the repository, then [onFinished] runs. */
class CouponsLoadedLambda(private val repository: CouponSelectorRepository, private val onFinished: () -> Unit) : (List<ProductWrapper>) -> Unit {
    override fun invoke(list: List<ProductWrapper>) {
        repository.wrappers.postValue(list)
        onFinished()
    }
}
