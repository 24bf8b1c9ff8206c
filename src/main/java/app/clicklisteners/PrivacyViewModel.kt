package app.clicklisteners

import androidx.lifecycle.ViewModel
import app.livedata.EventGate
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PrivacyViewModel(
    val repo: LineBindingPrivacyRepo
) :ViewModel(){
   private val isLoadingState by lazy {
        EventGate<Boolean>()
    }

    /**
     * Created lazily on first access, so no gate is built unless something observes it.
     */
    val isSuccessState: EventGate<Boolean> by lazy {
        EventGate<Boolean>()
    }




    /** Whether the policy is loading. */
    val successState = MutableLiveData<Boolean>()

    /** The policy's HTML once loaded. */
    val loadingState = MutableLiveData<String>()

    /** Loads the LINE binding privacy policy: through [LineBindingPrivacyPolicyLoader]. */
    fun loadPrivacyPolicy(logErrors: Boolean) {
        viewModelScope.launch { LineBindingPrivacyPolicyLoader(logErrors, this@PrivacyViewModel).load() }
    }
}
