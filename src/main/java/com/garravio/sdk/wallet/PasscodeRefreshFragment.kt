package com.garravio.sdk.wallet

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.torlanix.R
import kotlinx.coroutines.launch

/**
 * The passcode asked again before the pay page's code is refreshed (from
 * `OpenPayOfflineRefreshAction`): the server grants the entered passcode, then the page goes back
 * to the pay page ("passcode.destination"); a refused passcode stays with a message.
 */
class PasscodeRefreshFragment : Fragment() {
    private val wallet by activityViewModels<EnterUiState>()

    /** Where the page came from (BackPressHandler2 reads it): its "passcode.destination". */
    val state: androidx.compose.runtime.State<PasscodeHostState> by lazy {
        val destination = arguments?.getString("passcode.destination")
        androidx.compose.runtime.mutableStateOf(PasscodeHostState(PasscodeNavigation(destination == "Manage",
            PasscodeDestination.entries.firstOrNull { destination?.startsWith(it.name) == true })))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back goes where the page came from, through BackPressHandler2.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : androidx.activity.OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = BackPressHandler2(this@PasscodeRefreshFragment, this)()
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val input = EditText(context).apply { inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD }
        val error = TextView(context)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(0xFFFFFFFF.toInt())
            addView(TextView(context).apply { setText(R.string.passcode_refresh_title) })
            addView(input)
            addView(error)
            addView(Button(context).apply {
                setText(android.R.string.ok)
                setOnClickListener { check(input.text.toString(), error) }
            })
        }
    }

    // The passcode grant (getGrantCoroutine) on the passcode page's model.
    val enter: app.wallet.ui.PasscodeEnterViewModel by lazy {
        androidx.lifecycle.ViewModelProvider(this, object : androidx.lifecycle.ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T =
                app.wallet.ui.PasscodeEnterViewModel(wallet.repo, wallet.getToken(), wallet.getUser()) as T
        })[app.wallet.ui.PasscodeEnterViewModel::class.java]
    }

    private fun check(passcode: String, error: TextView) {
        enter.errorType.removeObservers(viewLifecycleOwner)
        enter.state.removeObservers(viewLifecycleOwner)
        enter.errorType.observe(viewLifecycleOwner) { if (it != null) error.setText(R.string.passcode_refresh_wrong) }
        enter.state.observe(viewLifecycleOwner) { if (it == app.wallet.ui.PasscodeEnterViewModel.UiState.Done) parentFragmentManager.popBackStack() }
        enter.submit(passcode)
    }
}

/** The passcode page under its other name (BackPressHandler2's host). */
typealias PasscodeHostFragment = PasscodeRefreshFragment

/** A passcode page's state: where it leads back to. */
class PasscodeHostState(val navigation: PasscodeNavigation?)

/** Back to the wallet's home ([isManage]) or to [destination]'s page. */
class PasscodeNavigation(val isManage: Boolean, val destination: PasscodeDestination?)
