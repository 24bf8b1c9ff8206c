package com.google.firebase.crashlytics.internal.common

import com.torlanix.module.coupon.service.CouponRepo
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Kind 2: emits the ids of the member's coupons (read off the main thread, handed back on it). */
class h(private val repo: CouponRepo, private val kind: Int) : SingleOnSubscribe<List<String>> {
    override fun subscribe(emitter: SingleEmitter<List<String>>) {
        Schedulers.io().scheduleDirect {
            val ids = try { repo.memberCollectionIds() } catch (e: Exception) { emitter.tryOnError(e); return@scheduleDirect }
            AndroidSchedulers.mainThread().scheduleDirect { emitter.onSuccess(ids) }
        }
    }
}
