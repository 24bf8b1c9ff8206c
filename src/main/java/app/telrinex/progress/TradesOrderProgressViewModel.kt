package app.telrinex.progress

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks.AppContextHolder
import app.util.AppLogger
import com.torlanix.retrofit.TorlaNixApiClient
import dm.ApiResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The member's order in progress for the order-progress bar: loads it from the server and hands
 * its texts, steps, link, button row and panel state to the bar's binders.
 */
internal class TradesOrderProgressViewModel : ViewModel() {

    /** The panel state to show; a load sets it unlocked, a tap of the member locked. */
    val orderStateEvent = lazy { MutableLiveData<MemberSessionProvider>() }
    val buttonStateEvent = lazy { MutableLiveData<ButtonState>() }
    val titleEvent = MutableLiveData<String>()
    val labelEvent = MutableLiveData<String>()
    val subtitleEvent = MutableLiveData<CharSequence>()
    val statusEvent = MutableLiveData<String>()
    val progressListEvent = MutableLiveData<List<CategoryTreeScreenKt>>()
    val linkEvent = lazy { MutableLiveData<MemberCardPrivacyPolicyFragmentConfig.ProgressItem>() }

    /** The order the bar shows now, null when none is in progress. */
    private var order: TradesOrderProgress? = null
    private var loading: Job? = null

    /** Asks the server for the member's order in progress; a load still running is not repeated. */
    fun load(shopId: Int) {
        if (loading?.isActive == true) return
        loading = viewModelScope.launch {
            try {
                val progress = withContext(Dispatchers.IO) {
                    ApiResult.from(
                        TorlaNixApiClient.create(TradesOrderProgressService::class.java).getTradesOrderProgress(shopId)
                    ).data
                }
                show(progress)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A failed load leaves the bar as it is.
                AppLogger.getInstance().recordException(e)
            }
        }
    }

    private fun show(progress: TradesOrderProgress?) {
        val shown = order
        order = progress
        if (progress == null) {
            orderStateEvent.value.value = MemberSessionProvider(PanelState.Dismiss, false)
            return
        }
        titleEvent.value = progress.title
        labelEvent.value = progress.label
        subtitleEvent.value = progress.subtitle
        statusEvent.value = progress.status
        progressListEvent.value = progress.steps
        linkEvent.value.value = MemberCardPrivacyPolicyFragmentConfig.ProgressItem(progress.url, progress.linkText)
        val current = orderStateEvent.value.value?.panelState
        val state = when {
            // A status the member confirmed stays hidden until the order moves on.
            confirmed() == confirmKey(progress) -> PanelState.Dismiss
            // The same order at the same step keeps the state the member left it in.
            current != null && shown?.code == progress.code && shown.status == progress.status -> current
            else -> PanelState.Collapse
        }
        orderStateEvent.value.value = MemberSessionProvider(state, false)
    }

    /** Hands the button row for the current panel state to the bar again. */
    fun refresh() {
        val progress = order ?: return
        val open = orderStateEvent.value.value?.panelState == PanelState.Expand
        buttonStateEvent.value.value = ButtonState(open, progress.actionText, progress.actionText.isNotBlank())
    }

    /** The member chose [state] with a tap. */
    fun setPanelState(state: PanelState) {
        orderStateEvent.value.value = MemberSessionProvider(state, true)
    }

    /** The member confirmed the order's current step: the bar closes until the order moves on. */
    fun confirm() {
        order?.let { prefs().edit().putString(KEY_CONFIRMED, confirmKey(it)).apply() }
        setPanelState(PanelState.Dismiss)
    }

    private fun confirmed(): String? = prefs().getString(KEY_CONFIRMED, null)

    private fun confirmKey(progress: TradesOrderProgress) = progress.code + "/" + progress.status

    private fun prefs() = AppContextHolder.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    companion object {
        private const val PREFS = "com.torlanix.trades.order.progress"
        private const val KEY_CONFIRMED = "com.torlanix.trades.order.progress.confirmed"
    }
}
