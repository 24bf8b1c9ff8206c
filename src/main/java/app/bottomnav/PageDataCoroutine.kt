/*
 * Suspending loader that fetches the Home screen's Footer page through the view model's use case
 * and posts the result to its pageData.
 */
package app.bottomnav

import app.rx.ErrorHandler
import com.torlanix.data.model.customui.type.CustomUIPageType
import com.torlanix.data.model.customui.type.CustomUIScreenType

class PageDataCoroutine(
    private val logErrors: Boolean,
    private val viewModel: NyBottomNavigationViewModel,
) {
    suspend operator fun invoke() {
        val liveData = viewModel.pageData
        try {
            val data =
                viewModel.useCase.load(CustomUIScreenType.Home, CustomUIPageType.Footer)
            // LiveData.setValue must run on the main thread. Any failure leaves pageData unchanged
            // and is reported only when logErrors is true.
            liveData.value = data
        } catch (e: Throwable) {
            if (logErrors) {
                ErrorHandler.handleError(e)
            }
        }
    }
}
