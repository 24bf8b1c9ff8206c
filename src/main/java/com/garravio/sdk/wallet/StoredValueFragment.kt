package com.garravio.sdk.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.wallet.ui.PayOfflineTheme
import app.wallet.ui.StoredValueScreen
import app.wallet.ui.StoredValueUiState
import com.torlanix.R

/**
 * Top up stored value (a host): shows the stored-value screens
 * (`StoredValueScreen`: the in-store and online tabs; online, `OnlineStoredValueScreen`'s balance,
 * deposit options and keypad) on [StoredValueViewModel]; a top-up the server takes is told to the
 * activation success page (`stored.value.request`) and toasted.
 */
class StoredValueFragment : Fragment() {
    private val screenState = mutableStateOf<StoredValueUiState?>(null)
    private lateinit var viewModel: StoredValueViewModel
    private val details = androidx.compose.runtime.mutableStateOf<String?>(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val state = ViewModelProvider(requireActivity())[EnterUiState::class.java]
        viewModel = ViewModelProvider(this, app.wallet.ui.ViewModelFactory(state.repo, state.accessToken(), UserInfo(state.currentUser().userId)))[StoredValueViewModel::class.java]
        return ComposeView(requireContext()).apply {
            setContent {
                StoredValueScreen(PayOfflineTheme(0), screenState.value)
                details.value?.let { androidx.compose.material.Text(it) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The top-up's transaction as the server read it back (GetTransactionCoroutine).
        viewModel.screenState.observe(viewLifecycleOwner) { read ->
            if (read is TransactionScreenState.Details) details.value = getString(R.string.top_up_read, read.amount)
        }
        viewModel.uiState.observe(viewLifecycleOwner) { screenState.value = withPayCode(it) }
        viewModel.countdown.observe(viewLifecycleOwner) { screenState.value = screenState.value?.let(::withPayCode) }
        // A finished top-up: StoredValueResultHandler tells the activation page and confirms it.
        viewModel.storedValueResult.observe(viewLifecycleOwner) { result ->
            if (result == null) return@observe
            viewModel.storedValueResult.value = null
            StoredValueResultHandler(this).invoke(result)
        }
    }

    /** The in-store tab's pay code: the code, its QR image, the seconds left and the refresh. */
    private fun withPayCode(state: StoredValueUiState): StoredValueUiState {
        val code = state.qrCodeData ?: return state
        val offline = state.offlineState ?: app.wallet.ui.StoredValueOfflineState()
        return state.copy(offlineState = offline.copy(payCode = code.name, payImage = code.image,
            countdown = viewModel.countdown.value?.toString(), canRegeneratePayCode = true, onRefresh = viewModel::startPayCode))
    }
}
