package pagestate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The product page's screen state shared by its fragments: how many times the page came back to the front. */
class ProductPageStateViewModel : ViewModel() {
    private val resumed = MutableLiveData(0)

    val pageResumed: LiveData<Int> get() = resumed

    fun notifyPageResumed() {
        resumed.value = (resumed.value ?: 0) + 1
    }
}
