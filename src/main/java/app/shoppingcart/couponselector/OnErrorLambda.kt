/*
 * Maps an error source and code to a message. A found message is posted as a toast and as an
 * httpErrorEvent with the throwable; an unknown one posts nothing.
 */
package app.shoppingcart.couponselector

import errors.ErrorCodes
import app.res.ErrorMessages

class OnErrorLambda(
    private val viewModel: CouponSelectorViewModel
) : (ErrorCodes.ErrorSource, String, Throwable) -> Unit {

    override fun invoke(errorSource: ErrorCodes.ErrorSource, errorCode: String, throwable: Throwable) {
        ErrorMessages.resolve(errorSource, errorCode)?.let { errorMessage ->
            viewModel.toastMessage.postValue(ToastMessage(errorMessage))
            viewModel.httpErrorEvent.postValue(MemberSessionProvider(throwable, errorMessage))
        }
    }
}
