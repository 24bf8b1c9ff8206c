package app.clicklisteners

import androidx.lifecycle.ViewModel
import app.livedata.EventGate

class PrivacyViewModel(
    private val repo: LineBindingPrivacyRepo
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




}
