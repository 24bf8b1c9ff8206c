/*
 * Starts a coupon load by setting loading, then hands the coupon service a success callback built
 * from the repository and OnFinishedLambda, along with an error callback.
 */
package app.shoppingcart.couponselector

class LoadCouponsLambda(
    private val viewModel: CouponSelectorViewModel
) : () -> Unit {

    override fun invoke() {
        // Loading is cleared by OnFinishedLambda on success, and after OnErrorLambda on failure.
        viewModel.loading.postValue(true)

        // A fresh pair of callbacks is made for each call, each bound to this view model.
        val completionLambda = OnFinishedLambda(viewModel)
        val errorLambda = OnErrorLambda(viewModel)

        viewModel.repository.couponService.loadCoupons(
            com.google.android.exoplayer2.analytics.CouponsLoadedLambda(viewModel.repository, completionLambda),
            com.google.firebase.remoteconfig.h { source, code, t -> errorLambda(source, code, t); viewModel.loading.postValue(false) }
        )
    }
}
