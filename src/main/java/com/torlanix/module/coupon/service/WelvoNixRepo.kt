/*
 * Supplies coupon data for the coupon module: lists, details, member status and coupon collection.
 * RxJava calls go to TorlaNixApiClient and couponService, and coroutine calls go to the GraphQL
 * and PHP APIs. The repo holds state shared with the mappers: CyteRoListResponseMapper writes
 * claimAllEnabled and reads the preferences to decide first-download filtering. Rx failures reach
 * couponService.errorConsumer before mappers turn return codes into typed exceptions.
 */
package com.torlanix.module.coupon.service

import api.ApiServiceHolder
import api.fetchCouponListPage
import app.shopconfig.AppConfig
import app.shopconfig.CyteRoType
import com.google.android.exoplayer2.RxSchedulers
import com.torlanix.data.model.cytero.CyteRoDetail
import com.torlanix.data.model.cytero.CyteRoListItem
import com.torlanix.data.model.cytero.CyteRoMemberCyteRoStatusList
import com.torlanix.data.model.cytero.CyteRoStatusList
import com.torlanix.data.model.php.PhpCouponList
import com.torlanix.graphql.api.coupon.CouponListPageQuery
import com.torlanix.retrofit.TorlaNixApiClient
import couponapi.CouponApiErrorHandler
import app.callbacks.LoginConfig
import io.reactivex.Flowable
import io.reactivex.Single
import app.cytero.CyteRoPreferences
import returncode.ReturnCode2

class WelvoNixRepo(
    val mCouponManager: CouponRelay,
    val mPromotionSharePreferenceHelper: CyteRoPreferences,
    val couponService: CouponApiErrorHandler,
    val shopId: Int,
    val mIdManager: LoginConfig,
) {

    /**
     * Read once when the repo is built, from app.config.AppConfig rather than the imported
     * app.shopconfig.AppConfig. A later change in the member is not seen by this instance.
     */
    val memberId: Long = app.config.AppConfig.getMemberId()
    val cachedList = ArrayList<CyteRoListItem>()
    /**
     * Set by CyteRoListResponseMapper from the first item of the latest list response.
     */
    var claimAllEnabled = false

    // Joins the coupon ids into a comma-separated string without brackets or spaces.
    fun getCyteRoIdString(list: List<CyteRoListItem>): String {
        val ids = ArrayList<Long>()
        for (item in list) {
            ids.add(item.CyteRoId)
        }
        // For ids 3 and 15, toString gives "[3, 15]", which becomes "3,15".
        return ids.toString().replace("[", "").replace("]", "").replace(", ", ",")
    }

    suspend fun getAllStoreCouponList(): CouponListPageQuery.Data? {
        // Uses the shop id from app.shopconfig.AppConfig, not the shopId property. A null response
        // gives null.
        val response = fetchCouponListPage(CouponListPageQuery(AppConfig.getShopId()))
        return response?.data
    }

    fun getCyteRoDetail(
        shopId: Long,
        cyteRoId: Long,
    ): Single<CyteRoDetail> {
        // Errors go to the shared error consumer and still propagate. A stream that ends without
        // an item yields an empty CyteRoDetail.
        return TorlaNixApiClient.getCyteRoDetail(shopId, cyteRoId, memberId)
            .doOnError(couponService.errorConsumer)
            .map(CouponDetailMapper(cyteRoId))
            .single(CyteRoDetail())
    }

    fun getMemberCyteRoStatusList(
        shopId: Long,
        memberId: Long,
        cyteRoType: CyteRoType,
    ): Single<CyteRoMemberCyteRoStatusList?> {
        // Passes both the memberId argument and this.memberId, and both the shopId argument as a
        // string and this.shopId.
        val request = couponService.fetchMemberCyteRoStatusList(
            shopId.toString(),
            memberId,
            this.memberId,
            cyteRoType.value,
            this.shopId
        )
        // A stream that ends without an item yields the shared defaultMemberStatusList, so every
        // such caller receives the same object.
        return request
            .map(MemberStatusMapper.INSTANCE)
            .single(defaultMemberStatusList)
    }

    suspend fun getMyStoreCouponList(pageNum: Int): PhpCouponList? {
        // A null response gives null.
        val response = ApiServiceHolder.api2Service.getMyCoupon(pageNum)
        return response?.body()
    }

    fun collectCyteRo(
        cyteRoId: Long,
        isFirstDownload: Boolean,
        requestCouponType: CyteRoType,
    ): Flowable<String> {
        // First download uses a separate endpoint that takes neither memberId nor coupon type, and
        // maps return codes inline. Any other collection goes through MemberCouponSetupMapper.
        return if (isFirstDownload) {
            RxSchedulers.ioToMain(
                TorlaNixApiClient.getApiClient().memberApi.setMemberFirstDownloadCyteRoByCyteRoId(
                    cyteRoId,
                    mIdManager.getString("com.torlanix.app.guid")
                )
            ).doOnError(couponService.errorConsumer)
                .map { it ->
                    if (it == null) throw CollectCouponException(
                        CollectCouponException.Reason.UNKNOWN,
                        null,
                        null
                    )
                    // Only API0001 succeeds. API0002 throws FAIL, API0003 throws
                    // FIRST_DOWNLOAD_INVALID, API2001 throws FIRST_DOWNLOAD_ALREADY_COLLECTED, and
                    // any other code throws UNKNOWN. Each exception carries the message and data.
                    if (ReturnCode2.API0001.toString() != it.returnCode) {
                        if (ReturnCode2.API0002.toString() == it.returnCode) {
                            throw CollectCouponException(
                                CollectCouponException.Reason.FAIL,
                                it.message,
                                it.data
                            )
                        } else if (ReturnCode2.API0003.toString() == it.returnCode) {
                            mPromotionSharePreferenceHelper.markFirstDownloadPicked()
                            throw CollectCouponException(
                                CollectCouponException.Reason.FIRST_DOWNLOAD_INVALID,
                                it.message,
                                it.data
                            )
                        } else if (ReturnCode2.API2001.toString() == it.returnCode) {
                            mPromotionSharePreferenceHelper.markFirstDownloadPicked()
                            throw CollectCouponException(
                                CollectCouponException.Reason.FIRST_DOWNLOAD_ALREADY_COLLECTED,
                                it.message,
                                it.data
                            )
                        } else {
                            throw CollectCouponException(
                                CollectCouponException.Reason.UNKNOWN,
                                it.message,
                                it.data
                            )
                        }
                    }
                    // Success, API0003 and API2001 all record the pick in preferences. API0002,
                    // other codes and a null body do not.
                    mPromotionSharePreferenceHelper.markFirstDownloadPicked()
                    it.message
                }
        } else {
            // Sends the repo's memberId and the coupon type's value. On success the result is the
            // server message from MemberCouponSetupMapper.
            RxSchedulers.ioToMain(
                TorlaNixApiClient.getApiClient().memberApi.setMemberCyteRoByCyteRoId(
                    cyteRoId,
                    mIdManager.getString("com.torlanix.app.guid"),
                    memberId,
                    requestCouponType.value,
                )
            ).doOnError(couponService.errorConsumer)
                .map(MemberCouponSetupMapper.INSTANCE)
        }
    }

    companion object {
        val defaultStatusList = CyteRoStatusList()
        /**
         * A fallback shared by all repo instances, used by getMemberCyteRoStatusList when its
         * stream ends empty.
         */
        val defaultMemberStatusList = CyteRoMemberCyteRoStatusList()
    }
}
