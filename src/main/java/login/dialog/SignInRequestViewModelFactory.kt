package login.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torlanix.module.login.socialsignin.SocialSignInRegisterViewModel

/** Makes the social sign-in phone binding's view model for [request]. */
class SignInRequestViewModelFactory(private val request: SignInRequest) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SocialSignInRegisterViewModel(request) as T
}
