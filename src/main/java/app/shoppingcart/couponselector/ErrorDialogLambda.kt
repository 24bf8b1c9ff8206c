/*
 * Resolves an error source and code to a message; when one is found it posts a toast and an
 * httpErrorEvent carrying the throwable, and when none is found nothing is posted.
 */
package app.shoppingcart.couponselector

import errors.ErrorCodes
import app.res.ErrorMessages

class ErrorDialogLambda(
    private val viewModel: CouponSelectorViewModel
) : (ErrorCodes.ErrorSource, String, Throwable) -> Unit {

    override fun invoke(errorSource: ErrorCodes.ErrorSource, errorCode: String, throwable: Throwable) {
        ErrorMessages.resolve(errorSource, errorCode)?.let { errorMessage ->
            viewModel.toastMessage.postValue(ToastMessage(errorMessage))
            viewModel.httpErrorEvent.postValue(MemberSessionProvider(throwable, errorMessage))
        }
    }
}
