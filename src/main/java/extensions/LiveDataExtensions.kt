package extensions

import androidx.lifecycle.MutableLiveData

/** Tells [liveData]'s observers again after its value was changed in place. */
fun <T> notifyDataChanged(liveData: MutableLiveData<T>) {
    liveData.value = liveData.value
}
