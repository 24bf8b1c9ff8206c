package welcomepage

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.AppStatusChecker
import app.currency.CurrencyRateManager
import app.feature.AccessibilityUtils
import app.util.AppLogger
import app.util.AsyncTaskScope
import app.util.ScopeCoroutineAsyncs
import app.welcome.WelcomePageState
import deeplink.DeepLinkResolver
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import java.io.IOException

/**
 * Runs the app's start-up on the welcome page. The steps run in order, each one's tasks in
 * parallel, and a failed task stops the start-up: language first (later calls use it), then the
 * shop settings, then the retail store, then the member tasks. [result] is posted when all are
 * done; a failure posts [state] instead. The link tasks run alongside and never stop the start-up.
 */
class WelcomePageViewModel(
    val repo: WelcomePageRepoV2,
    val usecase: WelcomePageUseCase,
    val currencyRateManager: CurrencyRateManager
) : ViewModel() {

    val loadingState = WelcomeLoadingState()

    private val _result = MutableLiveData<Unit>()
    val result: LiveData<Unit> get() = _result

    private val _state = MutableLiveData<WelcomePageState>()
    val state: LiveData<WelcomePageState> get() = _state

    /** A deferred app link the app was installed from. */
    @Volatile
    var imageUri: Uri? = null

    /** The deep link resolved from the launch intent. */
    @Volatile
    var pageTitle: String? = null

    /** An order page the app was opened with. */
    @Volatile
    var pageUrl: String? = null

    /** The tasks of the running step, awaited by [breakWhenFail]. */
    private var pendingTasks: List<Deferred<Unit>> = emptyList()

    private var startJob: Job? = null
    private var finished = false

    /**
     * Starts the start-up once. A call while it runs or after it succeeded does nothing; after a
     * failure it starts again.
     */
    fun onStart(
        statusChecker: AppStatusChecker,
        censorConfig: AccessibilityUtils,
        resolver: DeepLinkResolver,
        intent: Intent
    ) {
        if (finished || startJob?.isActive == true) return
        startJob = viewModelScope.launch {
            val linkJob = SupervisorJob(coroutineContext[Job])
            try {
                if (!statusChecker.isNetworkConnected()) {
                    _state.value = WelcomePageState.Offline(null)
                    return@launch
                }
                // Under their own supervisor, so a failed link task doesn't cancel the start-up.
                val linkScope = CoroutineScope(coroutineContext + linkJob)
                val linkTasks = AsyncTaskScope.collectedAsync(linkScope) {
                    LinkTaskLauncher(this@WelcomePageViewModel, intent, resolver).invoke(this)
                }
                runStep {
                    LanguageTaskLauncher(this@WelcomePageViewModel).invoke(it)
                }
                runStep {
                    val vm = this@WelcomePageViewModel
                    RemoteConfigCollector(vm).invoke(it)
                    CurrencyRateCollector(vm).invoke(it)
                    ExecuteTasksCollector(vm).invoke(it)
                    WelcomePageCensorLambda(censorConfig, vm).invoke(it)
                    WelcomePageTasksLambda(vm).invoke(it)
                }
                runStep {
                    RetailStoreTaskLauncher(this@WelcomePageViewModel).invoke(it)
                }
                supervisorScope {
                    pendingTasks = ScopeCoroutineAsyncs.collectedAsync(this) {
                        val vm = this@WelcomePageViewModel
                        RegisterTaskCollectLambda(vm).invoke(this)
                        CouponCenterCollectLambda(vm).invoke(this)
                        ProductRecommendationCollectLambda(vm).invoke(this)
                    }
                    BreakWhenFailContinuation(this@WelcomePageViewModel).breakWhenFail()
                }
                // A link that could not be read only loses the link; the app still starts.
                linkTasks.forEach { task ->
                    try {
                        task.await()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        AppLogger.getInstance().recordException(e)
                    }
                }
                finished = true
                _result.value = Unit
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                AppLogger.getInstance().recordException(e)
                _state.value = stateOf(e)
            } finally {
                linkJob.cancel()
            }
        }
    }

    /** Launches one step's tasks and waits for them, stopping at the first failure. */
    private suspend fun runStep(launcher: (AsyncTaskScope) -> Unit) = supervisorScope {
        pendingTasks = AsyncTaskScope.collectedAsync(this) { launcher(this) }
        BreakWhenFailContinuation(this@WelcomePageViewModel).breakWhenFail()
    }

    /**
     * Waits for [tasks] (null: the running step's tasks). At the first failure the other tasks are
     * cancelled and the failure is thrown.
     */
    suspend fun breakWhenFail(tasks: List<Deferred<*>>?) {
        val awaited = tasks ?: pendingTasks.also { pendingTasks = emptyList() }
        for (task in awaited) {
            try {
                task.await()
            } catch (e: Throwable) {
                awaited.forEach { it.cancel() }
                throw e
            }
        }
    }

    /** Fatal failures and lost connections show the offline page; others show a message. */
    private fun stateOf(e: Throwable): WelcomePageState = when {
        e is WelcomeStartupException && e.fatal -> WelcomePageState.Offline(e.cause)
        e is WelcomeStartupException -> WelcomePageState.Error(e.cause)
        e is IOException -> WelcomePageState.Offline(null)
        else -> WelcomePageState.Error(e)
    }
}
