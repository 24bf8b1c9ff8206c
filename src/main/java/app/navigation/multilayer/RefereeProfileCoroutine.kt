/*
 * Loads the referee setting and, on an API0001 reply, records whether login is required. It then
 * either launches checkRefereeMan with the employee-column flag or fires a one-shot login-required
 * event. Errors other than cancellation are reported only when showToast is set. The finally block
 * clears the loading flag on every exit, including cancellation.
 */
package app.navigation.multilayer

import androidx.lifecycle.viewModelScope
import app.event.SingleEvent
import app.helper.ColumnPolicy
import app.rx.ErrorHandler
import com.torlanix.data.model.referee.LocationRefereeSetting
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch

internal suspend fun MultiLayerNavigationViewModel.refereeProfile(showToast: Boolean) {
    try {
        val setting = repository.getRefereeSetting()
        if (setting.returnCode == LocationRefereeSetting.ReturnCode.API0001) {
            _refereeRequireLogin.value = setting.data?.isRequireLogin

            // When login is required, the check runs as a first fetch only if the employee feature
            // is on; otherwise the view is asked to log in and no fetch starts.
            if (setting.data?.isRequireLogin == true) {
                if (ColumnPolicy.isEmployeeEnabled) {
                    val isRequiredEmployeeCode = setting.data?.isEmployeeColumnVisible ?: false
                    // Launched as a separate coroutine, so the loading flag is cleared before this
                    // check finishes.
                    viewModelScope.launch { checkRefereeMan(true, isRequiredEmployeeCode, true) }
                } else {
                    _loginRequiredEvent.value = SingleEvent(true)
                }

            } else {
                val isRequiredEmployeeCode = setting.data?.isEmployeeColumnVisible ?: false
                viewModelScope.launch { checkRefereeMan(false, isRequiredEmployeeCode, true) }
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        if (showToast) ErrorHandler.handleError(e)
    } finally {
        _loadingState.value = false
    }
}
