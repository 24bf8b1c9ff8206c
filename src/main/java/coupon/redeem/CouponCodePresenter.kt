/*
 * Redeems a coupon code for a member. When logged in, it shows loading, calls the data source and
 * sends the result or error to view methods. When logged out, it stores the code in preferences
 * and opens the login page instead. The subscription is added to the shared disposable helper, so
 * its lifetime follows that helper. After a successful redemption it pushes a refresh item through
 * the coupon relay's subject, so anything listening there can reload.
 */
package coupon.redeem

import com.torlanix.data.model.cytero.MemberCouponSetupReturnData
import com.torlanix.module.coupon.service.CouponCodeDataSource
import com.torlanix.module.coupon.service.CouponRelay
import com.torlanix.module.coupon.service.TakeCouponException
import common.ECouponType
import app.prefs.PreferencesWrapper
import io.reactivex.subscribers.DisposableSubscriber
import config.AppConfig as LoginStatus
import app.rx.CompositeDisposableHelper

class CouponCodePresenter(
    val couponListRelay: CouponRelay,
    val view: CouponKeyinView,
    val disposables: CompositeDisposableHelper,
    isLoggedIn: Boolean,
    val preferences: PreferencesWrapper,
    val couponDataSource: CouponCodeDataSource,
) : CouponCodeContract {
    init {
        // The warning depends only on the constructor flag. It is set once here and is not updated
        // when the login state later changes.
        this.view.setWarningVisible(!isLoggedIn)
    }

    /**
     * Reads the live login status from the config rather than the constructor flag, so the answer
     * can differ from the value used in init.
     */
    override fun isLoggedIn(): Boolean = LoginStatus.isLoggedIn()

    override fun getCoupon(couponCode: String) {
        if (LoginStatus.isLoggedIn()) {
            this.view.showLoading()
            this.disposables.add(
                this.couponDataSource
                    .memberSetupCouponByCode(couponCode, ECouponType.All.value)
                    .subscribeWith(object : DisposableSubscriber<Any>() {
                        override fun onComplete() {}

                        override fun onError(t: Throwable) {
                            // A TakeCouponException has its own message passed to the view. Any
                            // other error gets the generic failure view.
                            if (t is TakeCouponException) {
                                this@CouponCodePresenter.view.showMessage(t.message)
                            } else {
                                this@CouponCodePresenter.view.showGetFailed()
                            }
                        }

                        override fun onNext(t: Any?) {
                            // Items arrive typed as Any and are cast to the setup result type
                            // before use.
                            val t1 = t as MemberCouponSetupReturnData
                            this@CouponCodePresenter.view.dismissToast()
                            // Only the gift coupon type opens the gift dialog with the returned
                            // message and item. Every other type shows the plain success view.
                            when (ECouponType.from(t1.memberCouponSetupItem.cyteRoType)) {
                                ECouponType.GIFT_COUPON -> {
                                    this@CouponCodePresenter.view.showDirectGiftDialog(
                                        t1.message,
                                        t1.memberCouponSetupItem,
                                    )
                                }
                                else -> {
                                    this@CouponCodePresenter.view.showCollectSuccess()
                                }
                            }

                            // The refresh is sent on both branches, after the dialog or success
                            // view is shown.
                            this@CouponCodePresenter.couponListRelay.subject.onNext(
                                arrayListOf(CouponRelay.Refresh()),
                            )
                        }
                    }),
            )
        } else {
            // Stores the code under a fixed key. apply writes asynchronously, and the login page
            // is opened right after without waiting.
            this.preferences
                .edit()
                .putString("com.torlanix.module.coupon.pending_code_coupon_code", couponCode)
                .apply()
            this.view.showLoginPage()
        }
    }
}
