/*
 * Settings screen with a passcode-change entry and a biometric switch. On view creation it styles
 * the toolbar and status bar, seeds biometricEnabled from whether the authenticator holds a saved
 * credential, and mirrors that LiveData into the switch. The biometric row is hidden only when the
 * device reports no support. Each read of biometricAuth builds a new BiometricAuth, so
 * onViewCreated and createBiometricAuth each work on their own instance.
 */
package com.garravio.sdk.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import com.garravio.sdk.wallet.view.SimpleToolBar
import statusbar.applyStatusBarColor
import walletkit.BiometricAuth
import walletkit.BiometricStatus
import walletkit.FactoryProducer
import com.torlanix.R
import core.navigate
import walletkit.StoreProducer

/**
 * 錢包設置頁面。
 */
internal class SettingsFragment : Fragment() {

    /**
     * Registered as a field so it exists before the fragment is created, as the result API
     * requires; the empty callback drops any result.
     */
    internal val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){}

    /**
     * Created on first access through the given store and factory producers.
     */
    private val viewModel : EnterUiState by createViewModelLazy(EnterUiState::class, StoreProducer(this), factoryProducer = FactoryProducer(this))

    /**
     * Needs an attached activity, since requireActivity throws otherwise.
     */
    val biometricAuth: BiometricAuth
        get() = BiometricAuth(requireActivity(), viewModel.uiState().uuid)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_settings, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // 設置工具列和狀態列顏色
        val toolBar = view.findViewById<SimpleToolBar>(R.id.settings_toolbar)
        applyStatusBarColor(
            ContextCompat.getColor(requireContext(), R.color.black_100),
            true,
            viewModel.statusBar,
        )

        // Uses the activity's dispatcher, so the toolbar arrow follows the same back path as
        // system back.
        toolBar.setBackButton(R.drawable.icon_common_back, requireContext().getColor(R.color.black_900)) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        toolBar.setTitle(getString(R.string.settings_title))
        toolBar.setTitleColor(ContextCompat.getColor(requireContext(), R.color.black_900))

        // 修改密碼功能
        val enterModifyPasscode = view.findViewById<TextView>(R.id.modify_passcode_entry)
        enterModifyPasscode.setOnClickListener {
            requireActivity().navigate(PasscodeChangeFragment(), mode = app.wallet.ui.NavigationMode.AddStack)
        }

        // 生物辨識
        val biometricsEntry = view.findViewById<View>(R.id.biometrics_entry)
        val biometricsSwitch = view.findViewById<SwitchCompat>(R.id.biometrics_entry_switch)

        val auth = biometricAuth
        // The value is set before observing, so the first observation already checks the switch to
        // match the stored state.
        val orFail = createBiometricAuth().isEnabled
        viewModel.biometricEnabled.value = orFail
        viewModel.biometricEnabled.observe(viewLifecycleOwner) {
            // Null values are skipped, leaving the switch as it is.
            if (it!=null)
                biometricsSwitch.isChecked = it
        }
        // Any status other than DeviceNotSupported keeps the row visible and clickable.
        if (auth.statusChecker.status() != BiometricStatus.DeviceNotSupported) {
            biometricsEntry.visibility = View.VISIBLE
            biometricsSwitch.setOnClickListener(app.shoppingcart.checkout.ShoppingCartClickListener(3, this, biometricsEntry))
        } else {
            biometricsEntry.visibility = View.GONE
        }
    }

    /**
     * Hides the given view whenever invoked, usable wherever a no-argument callback is expected.
     */
    internal class HideViewCallback(private val view: View) : () -> Unit {
        override fun invoke() {
            view.visibility = View.GONE
        }
    }

    /** The biometric unlock as the switch's listener (ShoppingCartClickListener) reads it. */
    internal class BiometricSwitch(val helper: app.wallet.ui.BiometricAuthHelper, private val authenticator: app.wallet.ui.BiometricAuthenticator) {
        /** On while the biometric prompt holds a saved passcode. */
        val isEnabled: Boolean get() = authenticator.hasSavedCredential()
    }

    /**
     * Wraps the authenticator's state and the authenticator itself.
     */
    internal fun createBiometricAuth(): BiometricSwitch = biometricAuth.authenticator.let { BiometricSwitch(it.state, it) }

    /**
     * Java callers see this as walletViewModel().
     */
    @JvmName("walletViewModel")
    internal fun getViewModel(): EnterUiState = viewModel
}
