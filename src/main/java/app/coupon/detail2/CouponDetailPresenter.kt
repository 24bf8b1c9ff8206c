/*
 * Loads and drives the coupon detail screen. loadDetail zips five requests and runs the merged
 * value through further steps. It stores the result in detailData and binds a relay model built
 * from it; isMember and getPrice then read that stored value. Collect, exchange and refund each
 * start a request, add its disposable to the shared helper, and report the result through dialogs
 * or state views on the detail view. After an exchange-success dialog is dismissed,
 * CouponCollectCallback calls loadDetail again.
 */
package app.coupon.detail2

import dialog.DialogHelper
import android.content.Context
import android.view.View
import app.config.CouponStatusFilter
import app.config.UserSession
import app.rx.CompositeDisposableHelper
import com.torlanix.data.model.cytero.CyteRoDetail
import com.torlanix.data.model.cytero.CyteRoMemberCyteRoStatusList
import com.torlanix.data.model.cytero.MemberCouponSetupReturnData
import com.torlanix.data.model.newo2o.LocationListDataList
import com.torlanix.module.coupon.service.CollectCouponException
import com.torlanix.module.coupon.service.CouponCodeDataSource
import com.torlanix.module.coupon.service.CouponRelay
import com.torlanix.module.coupon.service.ExchangeCouponException
import com.torlanix.module.coupon.service.GetCouponDetailException
import com.torlanix.R
import couponmodel.Coupon
import couponmodel.ECouponDetailRelayData
import couponmodel.ExchangeCouponReturnData
import coupontype.ECouponType
import couponui.CollectSuccessDialog
import couponui.ExchangeSuccessDialog
import dialogs.ViewDialogClickListener
import io.reactivex.Single
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.subscribers.DisposableSubscriber
import pointexchange.PointExchangePresenter
import common.CardResult
import java.math.BigDecimal
import java.util.Date
import java.util.Locale

class CouponDetailPresenter(
    val context: Context,
    couponView: CouponDetailView,
    val disposables: CompositeDisposableHelper,
    val couponService: CouponRelay,
    val couponId: Long,
    val storeId: Long,
    val source: String,
    val detailService: CouponCodeDataSource,
    val userSession: UserSession?
) : CouponDetailPresenterContract {

    /**
     * The view is kept under the callback type. The casts to CouponDetailView below succeed
     * because the constructor only accepts that type.
     */
    @JvmField val view: DetailViewCallback = couponView

    /**
     * Holds everything one load gathers. The load chain fills it step by step, and onSuccess reads
     * it once the last step ends.
     */
    class CouponDetailData {
        @JvmField var coupon: CyteRoDetail? = null
        @JvmField var memberStatus: CyteRoMemberCyteRoStatusList? = null
        var isEligible: Boolean? = null
        @JvmField var titlePair: CardResult<String, String>? = null
        /**
         * Must be set by the chain before onSuccess passes it to createRelayData, or reading it
         * throws.
         */
        lateinit var warnings: List<String>
        @JvmField var price: BigDecimal? = null
        @JvmField var locations: List<LocationListDataList>? = null
        @JvmField var extraText: String? = null
        @JvmField var refundEnabled: Boolean? = null
    }

    /** A give-back's presenter and coupon (CancelCouponObserver shows its end). */
    class CancelCallback(@JvmField val presenter: CouponDetailPresenter, @JvmField val coupon: ECouponDetailRelayData) :
        PointExchangePresenter.CancelCallback()

    /**
     * Null until the first load succeeds; each later successful load replaces it.
     */
    var detailData: CouponDetailData? = null

    /**
     * Throws if called before a load has succeeded, since detailData is still null then; getPrice
     * below behaves the same.
     */
    override fun isMember(): Boolean? = detailData!!.isEligible

    override fun getPrice(): BigDecimal? = detailData!!.price

    /**
     * Shows no loading state. Each onNext opens a collect-success dialog whose expiry comes from
     * the coupon's end date, and errors open a message dialog.
     */
    override fun collectCoupon(coupon: ECouponDetailRelayData) {
        disposables.add(
            detailService.collectCoupon(coupon.couponId)
                .subscribeWith(object : DisposableSubscriber<MemberCouponSetupReturnData>() {
                    override fun onNext(data: MemberCouponSetupReturnData) {
                        val message = data.message
                        val detailView = view as CouponDetailView
                        val successListener = CollectSuccessListener(detailView, message)
                        CollectSuccessDialog(detailView.context, coupon.endDateTime.timeLong, false, successListener).show()
                    }

                    override fun onError(t: Throwable) {
                        // A CollectCouponException with a non-empty display message shows that
                        // message. Any other failure, or an empty message, shows the generic
                        // failure title.
                        if(t is CollectCouponException) {
                            var message = context.getString(R.string.cytero_get_fail_title)
                            val thisMessage = t.displayMessage
                            val detailView = view as CouponDetailView
                            if(!thisMessage.isNullOrEmpty()) {
                                message = thisMessage
                            }
                            DialogHelper.showMessage(detailView.context, message, null)
                        } else {
                            val message = context.getString(R.string.cytero_get_fail_title)
                            val detailView = view as CouponDetailView
                            DialogHelper.showMessage(detailView.context, message, null)
                        }
                    }

                    override fun onComplete() {}
                })
        )
    }

    /**
     * Shows loading, then asks to give back the member coupon. CancelCouponObserver reports the
     * outcome through a callback carrying this presenter and the coupon.
     */
    override fun refundCoupon(coupon: ECouponDetailRelayData) {
        val detailView = view as CouponDetailView
        detailView.showStateView(detailView.loadingView)
        // The coupon must already be owned, for example after a successful exchange has set
        // memberCouponId. Otherwise this throws while the loading view is showing.
        val couponMemberId: Long = coupon.memberCouponId!!
        val callback = CancelCallback(this, coupon)
        disposables.add(
            detailService.refundCoupon(couponMemberId)
                .subscribeWith(CancelCouponObserver(callback))
        )
    }

    /**
     * Sends the exchange with the coupon's location, if any, and the exchange type as a string.
     * Both outcomes end by hiding the loading view.
     */
    override fun exchangeCoupon(coupon: ECouponDetailRelayData, type: CouponRelay.ExchangeType) {
        val detailView = view as CouponDetailView
        detailView.showStateView(detailView.loadingView)
        val typeName = type.toString()
        val location = coupon.location
        // All three are sent as null when the coupon has no location.
        val outerLocationCode: String?
        val name: String?
        var locationId: Int?
        if (location != null) {
            outerLocationCode = location.outerLocationCode
            name = coupon.location!!.name
            locationId = coupon.locationId
            // Only a positive location id is sent
            if (locationId == null || locationId <= 0) {
                locationId = null
            }
        } else {
            locationId = null
            outerLocationCode = null
            name = null
        }
        val id = coupon.id
        val callback = object : PointExchangePresenter.ExchangeCallback() {
            // A null result opens no dialog and changes nothing on the coupon, but the loading
            // view is still hidden.
            override fun onSuccess(result: ExchangeCouponReturnData?) {
                if(result != null) {
                    // Stored so a later refundCoupon on the same coupon has the member coupon id
                    // it requires.
                    coupon.memberCouponId = result.memberCouponId

                    // The type string is parsed back. Online and Offline set the two flags
                    // opposite to each other, and any other result leaves both unchanged.
                    when(CouponRelay.parseExchangeType(typeName)) {
                        CouponRelay.ExchangeTypeResult.Online -> {
                            coupon.isOffline = false
                            coupon.isOnline = true
                        }
                        CouponRelay.ExchangeTypeResult.Offline -> {
                            coupon.isOffline = true
                            coupon.isOnline = false
                        }
                        else -> {
                        }
                    }
                    val resultView = view as CouponDetailView
                    val successListener = ExchangeSuccessListener(resultView, result.message, coupon)
                    val collectCallback = CouponCollectCallback(resultView)
                    // Dismissing this dialog reloads the detail through CouponCollectCallback.
                    ExchangeSuccessDialog(resultView.context, coupon, collectCallback, successListener).show()
                }
                (view as CouponDetailView).loadingView.visibility = View.GONE
            }

            override fun onError(t: Throwable) {
                // An ExchangeCouponException shows its message in a dialog and leaves the current
                // state view as it is. Any other error switches to the error state view.
                if(t is ExchangeCouponException) {
                    val alertView = view as CouponDetailView
                    DialogHelper.showMessage(alertView.context, t.displayMessage, ViewDialogClickListener(alertView, 2))
                } else {
                    val failedView = view as CouponDetailView
                    failedView.showStateView(failedView.errorView)
                }
                (view as CouponDetailView).loadingView.visibility = View.GONE
            }
        }
        disposables.add(
            detailService.exchangeCoupon(id, locationId, outerLocationCode, name, typeName)
                .subscribeWith(ExchangeSubscriber(callback))
        )
    }

    /**
     * Shows loading, then requests five things: the coupon, the member's coupons under every
     * status, loyalty points, the refund setting and extra info. The zip waits for all five and
     * fails as soon as any one fails, sending that error to onError.
     */
    override fun loadDetail() {
        val loadingView = view as CouponDetailView
        loadingView.showStateView(loadingView.loadingView)

        val e = CouponStatusFilter.All
        val couponSingle = detailService.coupon(couponId, storeId)
        val memberCouponSingle = detailService.memberCoupons(couponId, storeId, e)
        val loyaltyPointsSingle = detailService.getLoyaltyPoints()
        val refundEnabledSingle = detailService.isRefundExchangePointsEnabled
        val extraInfoSingle = detailService.getExtraInfo()
        val callback = object : DisposableSingleObserver<CouponDetailData>() {

            override fun onSuccess(couponDetailData: CouponDetailData) {
                // Stored first because the lines below read the fields through detailData.
                this@CouponDetailPresenter.detailData = couponDetailData
                // titlePair must be non-null, or the !! throws and the screen stays in the loading
                // state. The current time is passed as the reference date.
                val detailModel = couponService.createRelayData(couponDetailData.coupon,
                        couponDetailData.memberStatus, Date(), source,
                        detailData!!.titlePair!!.first, detailData!!.titlePair!!.second, detailData!!.warnings)
                val locations = detailData!!.locations
                // Only the first location is used; a null or empty list leaves the model's
                // location unset.
                if (locations != null && !locations.isEmpty()) {
                    detailModel.location = detailData!!.locations!![0]
                }
                // Location and extra text are set on the model before it is bound, so the view
                // receives them.
                detailModel.extraText = detailData!!.extraText

                (view as CouponDetailView).bindCoupon(detailModel)
                if (!CouponRelay.isNonExchangeType(detailModel.couponType) && !detailModel.isUnavailable()) {
                    val couponType = detailModel.couponType
                    if (CouponRelay.isDiscountType(couponType) || couponType.lowercase(Locale.getDefault()) == ECouponType.CODE.typeDef
                            || CouponRelay.isGiftType(couponType)) {
                        if ("arg_from_shopping_cart_cytero" == source) {
                        }
                    }
                }
            }

            // An EMPTY reason shows the empty state and stops. A MESSAGE reason shows the error
            // message in a dialog and then still falls through to the error state. Any other
            // failure goes straight to the error state.
            override fun onError(throwable: Throwable) {
                if (throwable is GetCouponDetailException) {
                    val exception = throwable
                    val reason = exception.reason
                    if (reason == GetCouponDetailException.Reason.EMPTY) {
                        val emptyView = view as CouponDetailView
                        emptyView.showStateView(emptyView.emptyView)
                        return
                    }
                    if (reason == GetCouponDetailException.Reason.MESSAGE) {
                        val alertView = view as CouponDetailView
                        val dialogContext = alertView.context
                        val clickListener = DetailDialogClickListener(alertView, 0)
                        DialogHelper.showMessage(dialogContext, exception.errorMessage, clickListener)
                    }
                }
                val failedView = view as CouponDetailView
                failedView.showStateView(failedView.errorView)
            }
        }
        // CouponDetailCombiner merges the five results. The gift-sale check, location lookup and
        // custom discount steps then run in that order, each receiving the previous step's data.
        val combined = Single.zip(couponSingle, memberCouponSingle, loyaltyPointsSingle, refundEnabledSingle, extraInfoSingle,
                CouponDetailCombiner(this))
            .flatMap(GiftSaleCheckFunction(this))
            .flatMap(LocationDetailMapper(this))
            .flatMap(CustomDiscountMapper(this))

        // Added to the shared helper so this request can be disposed together with the others.
        disposables.add(combined.subscribeWith(callback))
    }

    // The contract's other members (the detail view's calls).

    override fun showLoading() {
        val detailView = view as CouponDetailView
        detailView.showStateView(detailView.loadingView)
    }

    /**
     * The cast requires an ECouponDetailRelayData; any other Coupon throws here.
     */
    override fun bindCoupon(coupon: Coupon) {
        (view as CouponDetailView).bindCoupon(coupon as ECouponDetailRelayData)
    }

    override fun showCoupon(coupon: Coupon) = bindCoupon(coupon)

    /** Using a coupon tells [listener]. */
    override fun useCoupon(coupon: Coupon, listener: CouponRelay.Listener) {
        // Reports use at once; no request is made here.
        listener.onUsed()
    }

    /**
     * Reads the flag on the coupon last bound to the view, which a successful exchange sets.
     */
    override fun isOnlineCoupon(): Boolean = (view as CouponDetailView).coupon.isOnline

    /** A collect call's callback (CouponSubscriber forwards to it). */
    abstract class CollectCallback : pointexchange.PointExchangePresenter.Callback<couponmodel.CouponResult>()
}
