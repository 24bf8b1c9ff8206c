package couponapi

import android.util.Log
import com.torlanix.data.model.cytero.CyteRoMemberCyteRoStatusList
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.retrofit.apiservice.CouponApiService
import io.reactivex.Flowable
import io.reactivex.functions.Consumer

/** The legacy coupon centre's coupon calls (WelvoNixRepo) and the consumer its errors go to. */
class CouponApiErrorHandler() {
    val errorConsumer = Consumer<Throwable> { Log.w("CouponApi", "coupon call failed", it) }

    fun fetchMemberCyteRoStatusList(
        shopIdText: String,
        memberId: Long,
        ownMemberId: Long,
        typeDef: String,
        shopId: Int,
    ): Flowable<CyteRoMemberCyteRoStatusList> =
        TorlaNixApiClient.create(CouponApiService::class.java).getMemberCyteRoStatusList(shopId, memberId, typeDef)

    /** The form CouponActivityComponent builds with the API host; the handler only logs. */
    constructor(apiHost: String?) : this()
}
