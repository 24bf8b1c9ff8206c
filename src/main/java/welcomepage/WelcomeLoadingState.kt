package welcomepage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext

/** Counts running tasks; [isLoading] is true while at least one runs. */
class LoadingCounter {
    private val count = AtomicInteger()
    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> get() = _isLoading

    fun begin() {
        if (count.incrementAndGet() == 1) _isLoading.postValue(true)
    }

    fun end() {
        if (count.decrementAndGet() == 0) _isLoading.postValue(false)
    }
}

/** A start-up failure; [fatal] ones stop the app at the offline page. */
class WelcomeStartupException(cause: Throwable, val fatal: Boolean) : Exception(cause.message, cause)

/**
 * The loading and error side of the start-up: [loading] counts the tasks the page waits for,
 * [asyncContext] is where background tasks run, and [onError]/[onFatal] turn a failure into the
 * exception that stops the start-up.
 */
class WelcomeLoadingState {
    val loading = LoadingCounter()

    val asyncContext: CoroutineContext = Dispatchers.IO

    /** An ordinary failure: the page shows a message. */
    val onError: (Exception) -> Throwable = { e -> e as? WelcomeStartupException ?: WelcomeStartupException(e, fatal = false) }

    /** A failure the app cannot start after: the page shows the offline page. */
    val onFatal: (Exception) -> Throwable = { e -> WelcomeStartupException((e as? WelcomeStartupException)?.cause ?: e, fatal = true) }
}
