/*
 * Changes the passcode in two phases: the current passcode is exchanged with the server for a
 * grant, then the new passcode is typed twice and sent with that grant. With a "reset.grant"
 * argument, the first phase is skipped and the passcode is reset instead. `grant` decides which
 * phase a key press belongs to. The keypad view model holds the typed digits and the two-entry
 * setup state. `show` redraws the title and dots from whichever phase is active. Both network
 * calls run in the view's lifecycle scope, so they are cancelled when the view is destroyed.
 */
package com.garravio.sdk.wallet

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.wallet.ui.PinInput
import app.wallet.ui.ResetPasscodeCoroutine
import core.navigate
import app.wallet.ui.updatePasscodeCoroutine
import com.torlanix.R
import kotlinx.coroutines.launch

/**
 * Change passcode, from the wallet's settings (a host): the current passcode first
 * (the server's grant checks it; a wrong one is refused), then the new one twice
 * ([PasscodeSetupState], titled by [NewPasscodeTitleProvider]), sent with the grant
 * (updatePasscodeCoroutine); then back to the settings. "Forgot passcode?" opens
 * [ForgetPasscodeFragment], whose SMS code's grant opens this page again to reset the passcode
 * (argument "reset.grant": no current passcode, ResetPasscodeCoroutine).
 */
internal class PasscodeChangeFragment : Fragment() {
    private val wallet by activityViewModels<EnterUiState>()
    private val keypad by viewModels<app.wallet.ui.PasscodeSettingViewModel>()
    private val state get() = keypad.setup
    /** The grant of the checked current passcode; null until then. */
    internal var grant: String? = null
    private val resetGrant: String? get() = arguments?.getString("reset.grant")
    private val current get() = keypad.input.value.orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // The reset grant is copied in only while `grant` is null, so a grant already obtained
        // survives a view rebuild of the same fragment. A reset page therefore opens straight in
        // the new-passcode phase.
        if (grant == null) grant = resetGrant
        val title = TextView(context).apply { gravity = Gravity.CENTER; textSize = 18f }
        val dots = TextView(context).apply { gravity = Gravity.CENTER; textSize = 24f }
        val error = TextView(context).apply { gravity = Gravity.CENTER }
        fun show() {
            title.text = if (grant == null) getString(R.string.current_passcode_title) else NewPasscodeTitleProvider(this)(state.first != null)
            // The dot count follows the phase's own entry. For example, two typed digits give two
            // filled dots followed by LENGTH minus two hollow ones.
            val length = if (grant == null) current.length else state.entry.length
            dots.text = "●".repeat(length) + "○".repeat(PasscodeSetupState.LENGTH - length)
        }
        val keys = GridLayout(context).apply { columnCount = 3 }
        val inputs = (1..9).map { PinInput.Digit(it) } + listOf(PinInput.Clear.instance, PinInput.Digit(0), PinInput.Backspace.instance)
        for (key in inputs) {
            keys.addView(TextView(context).apply {
                text = when (key) { is PinInput.Digit -> key.value.toString(); is PinInput.Backspace -> "⌫"; else -> "C" }
                gravity = Gravity.CENTER
                minWidth = 96; minHeight = 72
                setOnClickListener {
                    // This is set before every press so the view model applies the key to the
                    // current-passcode entry or the new one, matching the branch below.
                    keypad.current = grant == null
                    if (grant == null) {
                        when (key) { is PinInput.Digit -> AppendDigitFunction(keypad)(key.value.toString()); is PinInput.Backspace -> RemoveLastDigitFunction(keypad)(); else -> keypad.input.value = "" }
                        // take() yields a complete entry or null, so check runs only once the
                        // current passcode is fully typed.
                        keypad.take()?.let { check(it, error, ::show) }
                    } else {
                        // In the new-passcode phase, the clear key goes through press() so the
                        // setup state handles it, rather than the input being emptied directly.
                        when (key) { is PinInput.Digit -> DigitAppenderAlt(keypad)(key.value.toString()); is PinInput.Backspace -> RemoveLastFunctionCopy(keypad)(); else -> keypad.press(key) }
                        keypad.take()?.let { update(it) }
                    }
                    show()
                }
            })
        }
        show()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(0xFFFFFFFF.toInt())
            addView(title)
            addView(dots)
            addView(error)
            addView(keys)
            // "Forgot passcode?" is offered only on a plain change, not on a page already opened
            // by the reset flow.
            if (resetGrant == null) addView(TextView(context).apply {
                setText(app.wallet.ui.StringIds.passcode_enter_forget_entry)
                setOnClickListener { requireActivity().navigate(ForgetPasscodeFragment(), mode = app.wallet.ui.NavigationMode.AddStack) }
            })
        }
    }

    /** Asks the server for a grant with the current passcode; a refusal clears the entry. */
    private fun check(passcode: String, error: TextView, show: () -> Unit) {
        // The status is marked Checking before the request so the view model's state reflects the
        // call in flight.
        keypad.passcodeState.value = app.wallet.ui.PasscodeSettingViewModel.Status.Checking
        viewLifecycleOwner.lifecycleScope.launch {
            val result = requestWithAccessTokenBody {
                wallet.repo.client.api().grantUserAccess(wallet.getToken(), wallet.getUser().userId, GrantPasscodeData(passcode))
            }
            // A success that carries no grant is treated like a refusal, so the page stays in the
            // current-passcode phase.
            if (result is ApiResult.Success && result.data.grant != null) {
                grant = result.data.grant.token
                error.text = ""
            } else {
                error.setText(R.string.passcode_wrong)
            }
            // The phase flag and the view model's state are recomputed after the result, so the
            // next key press goes to the new-passcode entry once a grant exists.
            keypad.current = grant == null
            keypad.updateState()
            show()
        }
    }

    private fun update(passcode: String) {
        keypad.passcodeState.value = app.wallet.ui.PasscodeSettingViewModel.Status.Setting
        viewLifecycleOwner.lifecycleScope.launch {
            // The reset grant is read once, so the request and the result handling below agree on
            // which flow ran.
            val reset = resetGrant
            val result = requestWithAccessTokenBody {
                if (reset != null) {
                    @Suppress("UNCHECKED_CAST")
                    ResetPasscodeCoroutine(wallet.repo, wallet.getToken(), wallet.getUser().userId, passcode, reset)() as retrofit2.Response<Unit>
                } else {
                    // On a plain change, the grant from check is sent with the new passcode.
                    updatePasscodeCoroutine(wallet.repo, wallet.getToken(), wallet.getUser().userId, passcode, grant.orEmpty())
                }
            }
            if (result is ApiResult.Success && reset != null) {
                // A successful reset is handed to PasscodeResetCallback, which takes over what the
                // user sees next.
                PasscodeResetCallback(this@PasscodeChangeFragment)(true)
            } else if (result is ApiResult.Success) {
                // A plain change ends with a toast and one pop back to the page below.
                Toast.makeText(requireContext(), if (reset != null) app.wallet.ui.StringIds.passcode_reset_success else R.string.passcode_changed, Toast.LENGTH_SHORT).show()
                parentFragmentManager.popBackStack()
                if (reset != null) repeat(2) { parentFragmentManager.popBackStack() }
            } else {
                // After a refusal, the first entry is dropped so the new passcode has to be typed
                // twice again.
                keypad.updateState()
                state.first = null
                // The refusal's dialog (ErrorDialogFragment); the page stays for another try.
                app.wallet.ui.DialogHelper.showPasscodeError(requireActivity(),
                    app.wallet.ui.PasscodeErrorState.from((result as? ApiResult.Fail)?.errorData?.body?.errorCode), null)
            }
        }
    }
}
