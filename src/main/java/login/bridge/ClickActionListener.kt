/*
 * Handles clicks for two owners, chosen by flag: 0 triggers back navigation on the login activity,
 * and any other value starts a payment flow from the checkout fragment's presenter. The payment
 * flow builds a request from the selected pay type group and runs it through a buffered Flowable
 * with two chained flatMap stages. It then subscribes with a payment action consumer and an error
 * logger, and hands the disposable to the presenter's manager.
 */
package login.bridge

import android.view.View
import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef
import com.torlanix.module.login.LoginMainActivity
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.ShoppingCartCheckoutAndDeliveryFragment
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import payment.CartOverweightCheck
import payment.ErrorLogConsumer
import payment.LogErrorLambda
import payment.PaymentActionConsumer
import payment.PaymentActionHandler
import payment.PaymentAppCheck
import app.coupon.detail2.FlatMapper
import app.coupon.detail2.IndexedFlatMapper

internal class ClickActionListener(private val owner: Any, private val flag: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (flag) {
            // The owner must be a LoginMainActivity here, otherwise the cast throws
            // ClassCastException.
            0 -> (owner as LoginMainActivity).onBackPressedDispatcher.onBackPressed()
            else -> {
                val presenter = (owner as ShoppingCartCheckoutAndDeliveryFragment).mPresenter
                val typeDef = StatisticsTypeDef.from(
                    presenter.cartDataHolder().shoppingCartData?.selectedCheckoutPayTypeGroup?.statisticsTypeDef,
                )
                val displayName =
                    presenter.cartDataHolder().shoppingCartData?.selectedCheckoutPayTypeGroup?.displayName ?: ""
                // When StatisticsTypeDef.from yields null, no request is built and the click does
                // nothing.
                if (typeDef != null) {
                    val payRequest = presenter.buildPayRequest(typeDef)
                    val disposable = Flowable.create(
                        androidx.camera.core.processing.PaymentAppInstalledSource(payRequest, presenter),
                        BackpressureStrategy.BUFFER,
                    )
                        .flatMap(FlatMapper(PaymentAppCheck(presenter, typeDef), 1) as io.reactivex.functions.Function<Any, org.reactivestreams.Publisher<Any>>)
                        .flatMap(IndexedFlatMapper(CartOverweightCheck(presenter), 1) as io.reactivex.functions.Function<Any, org.reactivestreams.Publisher<Any>>)
                        .subscribe(
                            PaymentActionConsumer(PaymentActionHandler(presenter, displayName, payRequest, typeDef)),
                            ErrorLogConsumer(LogErrorLambda.instance),
                        )
                    // Storing the subscription in the presenter's disposables lets it be disposed
                    // together with the presenter's other subscriptions.
                    presenter.disposableManager.disposables.add(disposable)
                }
            }
        }
    }
}
