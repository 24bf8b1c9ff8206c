package payment

import api.coroutines.ReturnCodeResponse
import io.reactivex.Flowable
import io.reactivex.functions.Function

/**
 * The PX Pay Plus upgrade answer, for a member without the PX Pay Plus app but with PX Pay: an
 * account already upgraded must pay with PX Pay Plus (not installed), any other pays with PX Pay.
 */
class MemberSessionProvider(private val presenter: PaymentPresenter) :
    Function<ReturnCodeResponse<Boolean>, Flowable<PaymentPresenter.PaymentAction>> {
    override fun apply(response: ReturnCodeResponse<Boolean>): Flowable<PaymentPresenter.PaymentAction> {
        presenter.view.showLoading(false)
        return Flowable.just(
            if (response.data == true) PaymentPresenter.PaymentAction.PaymentAppNotInstalled
            else PaymentPresenter.PaymentAction.Resume
        )
    }
}
