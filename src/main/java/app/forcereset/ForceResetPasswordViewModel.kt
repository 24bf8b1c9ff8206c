package app.forcereset

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.coroutines.CoroutineApiClient
import app.rx.ErrorHandler
import app.shopconfig.AppConfig
import com.torlanix.data.model.login.RegexNumbers
import kotlinx.coroutines.launch

/**
 * The forced reset's state: the shop's password length range and rule lines, the progress while
 * they load, and whether the reset has been completed.
 */
class ForceResetPasswordViewModel : ViewModel() {
    val regexNumbers = MutableLiveData<RegexNumbers?>()
    val passwordRules = MutableLiveData<List<String>?>()
    val progress = MutableLiveData<Boolean>()
    val resetComplete = MutableLiveData<Boolean>()

    /** Loads the password rules; a failure leaves them unset (the length check falls back to 1 to 128). */
    fun loadPasswordRules() {
        progress.value = true
        viewModelScope.launch {
            try {
                val data = CoroutineApiClient.service().getPasswordRules(AppConfig.getShopId()).data
                regexNumbers.value = data?.let { RegexNumbers(it.minLength, it.maxLength) }
                passwordRules.value = data?.rules
            } catch (e: Throwable) {
                ErrorHandler.handleError(e)
            } finally {
                progress.value = false
            }
        }
    }
}
