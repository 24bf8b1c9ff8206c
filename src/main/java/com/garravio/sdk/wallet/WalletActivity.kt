/*
 * Hosts the wallet flow: the activity forces a saved locale onto its resources, then either
 * restores the saved token and user or starts a wallet state load through the view model. After
 * that it reacts to the view model's LiveData streams. The walletUiState stream picks the fragment
 * for the content container from the verification status and active screen. The other streams
 * raise dialogs, toggle the progress bar, set window brightness and style the status bar. A back
 * press on the first back stack entry becomes a cancel error rather than closing the screen.
 */
package com.garravio.sdk.wallet

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewModelScope
import app.wallet.ui.ColorIds
import app.wallet.ui.LayoutIds
import app.wallet.ui.NavigationMode
import app.wallet.ui.StringIds
import app.wallet.ui.ViewIds
import app.wallet.ui.WalletArguments
import app.wallet.ui.WalletEvent
import core.navigate
import core.showErrorDialog
import core.showMessageDialog
import dialog.ConfirmDialog
import kotlinx.coroutines.launch
import locale.LocaleCode
import java.util.Locale

internal class WalletActivity : AppCompatActivity() {

    private var backCallback: OnBackPressedCallback? = null

    /**
     * Created lazily by viewModels on first access, with WalletArguments built from the launching
     * intent and the loaded wallet config serving as the factory.
     */
    private val walletViewModel: EnterUiState by viewModels {
        WalletArguments(parseWalletIntent(intent), loadWalletConfig(this))
    }

    /**
     * Shows the generic system-error message dialog, and the lambda handed to it calls
     * showErrorDialog with the given error type.
     */
    fun showError(error: ErrorType) {
        showMessageDialog(
            description = getString(StringIds.error_dialog_system_description)
        ) {
            showErrorDialog(error)
        }
    }

    override fun applyOverrideConfiguration(newConfig: Configuration?) {
        // Forces the locale stored under garravio.locale in the garravio.spfs preferences onto the
        // override configuration. When LocaleCode.fromCode yields null, EN_US is used instead. A
        // null newConfig skips setLocale and is passed on to super unchanged.
        val sharedPreferences =
            applicationContext.getSharedPreferences("garravio.spfs", Context.MODE_PRIVATE)
        val languageTag = sharedPreferences.getString("garravio.locale", "")
        val localeCode = LocaleCode.fromCode(languageTag) ?: LocaleCode.EN_US
        newConfig?.setLocale(Locale(localeCode.languageCode, localeCode.countryCode))
        super.applyOverrideConfiguration(newConfig)
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // Runs right after the base context is attached and before resources are requested, since
        // AppCompat only accepts an override configuration before its resources are first used.
        applyOverrideConfiguration(newBase?.resources?.configuration)
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart; the previous callback is removed first, so only one is active.
        backCallback?.remove()
        backCallback = onBackPressedDispatcher.addCallback(this) {
            // One entry or fewer means the user is on the first screen, so back shows the cancel
            // error instead of popping or finishing.
            if (supportFragmentManager.backStackEntryCount <= 1) {
                this@WalletActivity.showErrorDialog(ErrorType.Cancel)
            } else {
                // Let the dispatcher handle this press as if this callback were absent
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The token and user JSON saved here are all that onCreate reads back on recreation. If
        // either getter returns null, the restore path reports a system error.
        outState.putString(
            "savedAccessIdentifier",
            walletViewModel.accessToken()
        )
        outState.putString("savedUserIdentifier", EnterUiState.gson.toJson(walletViewModel.currentUser()))
        super.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            val token = savedInstanceState.getString("savedAccessIdentifier")
            val userJson = savedInstanceState.getString("savedUserIdentifier")
            if (token == null || userJson == null) {
                showError(ErrorType.SystemError)
            } else {
                walletViewModel.setToken(token)
                walletViewModel.setUser(userJson)
            }
        } else {
            // On a fresh start, isActivated is read before the launch, so loadWalletState gets the
            // status as it stood at creation. The load runs in viewModelScope, so a configuration
            // change does not cancel it.
            val isActivated = walletViewModel.status.isActivated
            walletViewModel.viewModelScope.launch {
                walletViewModel.loadWalletState(isActivated)
            }
        }

        // Needed for the statusBarColor set by the statusBarStyle observer to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        setContentView(LayoutIds.activity_wallet)
        val progressBar = findViewById<ProgressBar>(ViewIds.progressbar)

        // Shows the screen that matches the wallet's verification state
        walletViewModel.walletUiState.observe(this) { state ->
            val status = state?.verification ?: return@observe
            // Uses the theme's primary color string when present, otherwise black_800. The color
            // is only applied to the content container after a fragment has been navigated to,
            // because every other branch returns early.
            val backgroundColor = state.theme?.colors?.primaryColor?.let {
                Color.parseColor(it)
            } ?: ContextCompat.getColor(this, ColorIds.black_800)

            when (status) {
                VerificationStatus.VerificationRequired -> {
                    if (walletViewModel.status.showWelcome) {
                        navigate(
                            WelcomeFragment(),
                            mode = NavigationMode.PopStackAndAdd
                        )
                    } else {
                        // Verification is shown as a dialog instead of a navigation. It uses the
                        // same wallet.verify tag as the login verification event, and the return
                        // that follows skips the background update.
                        ConfirmDialog.show(
                            VerificationFragment().apply {
                                listener = DialogTypeHandler2(this@WalletActivity)
                            },
                            supportFragmentManager,
                            "wallet.verify"
                        )
                        return@observe
                    }
                }

                VerificationStatus.ActivationRequired -> {
                    navigate(
                        if (walletViewModel.status.showWelcome) {
                            WelcomeFragment()
                        } else {
                            ActivationFragment()
                        },
                        mode = NavigationMode.PopStackAndAdd
                    )
                }

                VerificationStatus.Active -> {
                    // Just activated (the passcode was set): the activation success page comes first.
                    if (supportFragmentManager.findFragmentById(ViewIds.content_fragment) is PasscodeFragment) {
                        navigate(ActivateSuccessFragment(), mode = NavigationMode.PopStackAndAdd)
                        return@observe
                    }
                    val screen = walletViewModel.status.activeScreen
                    // Check maps to null, so nothing is navigated and the background stays as it
                    // is. PayOffline and StoredValue both open PayOfflineFragment and are told
                    // apart only by the passcode.destination argument.
                    val fragment = when (screen) {
                        ActiveScreen.Manage -> ManageFragment()
                        ActiveScreen.Settings -> SettingsFragment()
                        ActiveScreen.Check -> null
                        ActiveScreen.ConfirmToPay -> ConfirmToPayFragment()
                        ActiveScreen.PayOffline -> PayOfflineFragment().apply {
                            arguments = Bundle().apply {
                                putString(
                                    "passcode.destination",
                                    "PayOffline"
                                )
                            }
                        }

                        // The stored value id and its type come from the launching intent's extras
                        // and may be null. They are nested under passcode.destination.bundle.
                        ActiveScreen.StoredValue -> PayOfflineFragment().let { payFragment ->
                            val bundle = bundleOf(
                                "stored.value.stored.value.id" to intent.extras?.getString("storedValueId"),
                                "stored.value.stored.value.id.type" to intent.extras?.getString("storedValueIdType"),
                            )
                            payFragment.apply {
                                arguments = Bundle().apply {
                                    putString(
                                        "passcode.destination",
                                        "StoredValue"
                                    )
                                    putBundle(
                                        "passcode.destination.bundle",
                                        bundle
                                    )
                                }
                            }
                        }
                    }

                    if (fragment != null) {
                        // Fragments without arguments get an empty Bundle, so navigate always
                        // receives one.
                        navigate(
                            fragment,
                            fragment.arguments ?: Bundle(),
                            mode = NavigationMode.PopStackAndAdd
                        )
                    } else {
                        return@observe
                    }
                }

                VerificationStatus.Restricted -> {
                    navigate(
                        RestrictedFragment(),
                        mode = NavigationMode.PopStackAndAdd
                    )
                }

                else -> {
                    // Any other verification status is treated as an illegal user, with no
                    // navigation and no background change.
                    showError(ErrorType.IllegalUser)
                    return@observe
                }
            }

            val view = findViewById<View>(ViewIds.content_fragment)
            view.background = ColorDrawable(backgroundColor)
        }

        walletViewModel.events.observe(this) { event ->
            when (event) {
                null -> {}
                // Uses the same dialog tag as the verification dialog in the state observer, and a
                // null event does nothing.
                WalletEvent.LoginVerificationRequired -> ConfirmDialog.show(
                    WalletDialogFragment2().apply {
                        listener = WalletActivityResultHandler(this@WalletActivity)
                    },
                    supportFragmentManager,
                    "wallet.verify"
                )

                WalletEvent.SystemError -> showError(ErrorType.SystemError)
            }
        }

        walletViewModel.cartState.observe(this) { cartViewModal ->
            if (cartViewModal != null) {
                // The cart state's name is mapped to an ErrorType, so any non-null cart state is
                // shown as an error.
                // Its OK ends the wallet with the state's result (ErrorActivityHandler).
                showMessageDialog(getString(StringIds.error_dialog_system_description)) { ErrorActivityHandler(cartViewModal)(this) }
            }
        }

        walletViewModel.errors.observe(this) { error ->
            if (error != null) {
                showErrorDialog(error)
            }
        }

        walletViewModel.processing.observe(this) { visible ->
            visible?.let {
                // A null value leaves the progress bar's visibility unchanged.
                progressBar.visibility = if (it) View.VISIBLE else View.GONE
            }
        }

        walletViewModel.progress.observe(this) {
            if (it != null) {
                val window = window ?: return@observe
                val attributes = window.attributes ?: return@observe
                // The emitted value becomes the window's screen brightness. Assigning the
                // attributes back to the window is what makes the change apply.
                attributes.screenBrightness = it
                window.attributes = attributes
            }
        }

        walletViewModel.statusBarStyle.observe(this) {
            if (it == null) return@observe
            val window = window
            window.statusBarColor = it.colorInt
            // With light status bars, the system draws dark icons so they stay visible on a light
            // color.
            WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
                it.isLight
        }
    }
}
