/*
 * MediatorLiveData that records each attached source so removeAllSources can detach them together;
 * replaceSource uses it to switch to a single quantity property.
 */
package app.livedata2

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class PageDataHolder<T : Any> : MediatorLiveData<T>() {
    private val sources = arrayListOf<LiveData<*>>()

    fun removeAllSources() {
        sources.forEach { removeSource(it) }
        sources.clear()
    }

    /**
     * Remembers every added source so that [removeAllSources] can detach them later.
     */
    @MainThread
    override fun <S : Any?> addSource(source: LiveData<S>, onChanged: Observer<in S>) {
        super.addSource(source, onChanged)
        sources.add(source)
    }

    fun replaceSource(source: WritableQtyProperty<T>) {
        removeAllSources()
        // Values are forwarded with postValue, so they reach observers asynchronously on the main
        // thread.
        addSource(source) { this.postValue(it) }
    }
}
