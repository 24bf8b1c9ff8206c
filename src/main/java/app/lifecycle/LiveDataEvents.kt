package app.lifecycle

import androidx.lifecycle.MutableLiveData

/** Posts an event without data to the observers. */
fun MutableLiveData<Any>.post() {
    postValue(Unit)
}
