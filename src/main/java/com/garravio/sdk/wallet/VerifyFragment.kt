/*
 * Base fragment for a code-verification screen, where subclasses supply the VerifyStateHolder, the
 * title text and the handling of a Verify result. onCreateView inflates a layout with a toolbar, a
 * progress bar and a ComposeView that renders VerifyScreen from the holder's colour, code-field
 * and no-SMS state plus the activity-scoped settings. The activity model's theme feeds the title
 * and colour config into the holder, and its settings start the resend countdown. Each non-null
 * verifyData restarts that countdown from the stored resendSeconds. At most one timer runs at a
 * time: it is tracked in activeResendTimer and cancelled when the view is destroyed.
 */
package com.garravio.sdk.wallet

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.map

import com.garravio.sdk.wallet.view.SimpleToolBar

import style.StatusBarHelper

import app.wallet.ui.ApiResponse
import app.wallet.ui.ColorIds
import app.wallet.ui.DialogHelper
import app.wallet.ui.DrawableIds
import app.wallet.ui.LayoutIds
import app.wallet.ui.NoReceiveSMSSectionState as NoReceiveSmsSectionState
import app.wallet.ui.ResendCountdownTimer
import walletui.ResendTickLambda
import app.wallet.ui.VerifyCodeFieldState
import app.wallet.ui.VerifyScreen
import app.wallet.ui.VerifyStateHolder
import app.wallet.ui.ViewIds

internal abstract class VerifyFragment<Resend : ApiResponse, Verify : ApiResponse> : Fragment() {

    /**
     * Scoped to the host activity, so settings, theme and token updates are shared beyond this
     * fragment.
     */
    private val viewModel by activityViewModels<EnterUiState>()

    /**
     * Holds the only countdown allowed to tick; it is replaced through startResendTimer and
     * cleared in onDestroyView.
     */
    private var activeResendTimer: ResendCountdownTimer? = null

    abstract val verifyViewModel: VerifyStateHolder<Resend, Verify>

    abstract fun resolveTitle(title: String): String

    abstract fun handleVerifyResult(verify: Verify)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(LayoutIds.fragment_verify, container, false)
        val composeView = view.findViewById<ComposeView>(ViewIds.verify_compose)
        val toolbar = view.findViewById<SimpleToolBar>(ViewIds.verify_toolbar)
        val progressBar = view.findViewById<ProgressBar>(ViewIds.verify_progressbar)

        toolbar.setLeftButton(DrawableIds.icon_common_close, requireContext().getColor(ColorIds.black_800)) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        toolbar.setTitleColor(ContextCompat.getColor(requireContext(), ColorIds.black_900))

        composeView.apply {
            // Keeps the composition alive until the view lifecycle ends, matching the
            // viewLifecycleOwner observers below.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                val colorConfig = verifyViewModel.colorConfig.observeAsState()
                // payCode falls back to empty when the "param1" argument is missing, and the
                // settings are mapped to an Int through ResendSecondsMapper, starting at 0.
                VerifyScreen(
                    color = Color.parseColor(colorConfig.value?.primaryColor),
                    minorColor = Color.parseColor(colorConfig.value?.minorColor),
                    payCode = requireArguments().getString("param1") ?: "",
                    settings = viewModel.settings
                        .map<WalletSettings?, Int>(ResendSecondsMapper.mapper)
                        .observeAsState(0).value,
                    state = verifyViewModel.verifyCodeState.observeAsState(VerifyCodeFieldState()).value,
                    sharedState = verifyViewModel.noReceiveSms.observeAsState(NoReceiveSmsSectionState()).value,
                )
            }
        }

        StatusBarHelper.update(
            ContextCompat.getColor(requireContext(), ColorIds.black_100),
            true,
            viewModel.pendingVerification
        )

        // Each theme change retitles the toolbar and pushes its colours into the holder, which
        // recomposes VerifyScreen.
        viewModel.theme.observe(viewLifecycleOwner) {
            val title = resolveTitle(it.name)
            toolbar.setTitle(title)
            verifyViewModel.colorConfig.value = it.color
        }

        // Starts the resend countdown from the configured number of seconds
        viewModel.settings.observe(viewLifecycleOwner) {
            // When the settings or their countdown are null, no timer starts and resendSeconds
            // stays unset.
            if (it != null) {
                val countdown = it.countdown
                if (countdown != null) {
                    val resendSeconds = countdown.seconds
                    // For example, 60 seconds gives a 60000 ms countdown that ticks every 1000 ms.
                    val resendTimer = ResendCountdownTimer(
                        resendSeconds * 1000L,
                        1 * 1000L,
                        SetDurationLambda(sectionHost())
                    )
                    // Stored so that later verifyData emissions can restart a countdown of the
                    // same length.
                    verifyViewModel.resendSeconds = countdown.seconds
                    startResendTimer(resendTimer)
                }
            }
        }
        verifyViewModel.loading.observe(viewLifecycleOwner) {
            progressBar.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        // Restarting here reuses the resendSeconds recorded by the settings observer, so that
        // observer must have seen a countdown first.
        verifyViewModel.verifyData.observe(viewLifecycleOwner) {
            if (it != null) {
                val resendTimer = ResendCountdownTimer(
                    verifyViewModel.resendSeconds!! * 1000L, 1 * 1000L,
                    SetDurationLambda(sectionHost())
                )
                startResendTimer(resendTimer)
            }
        }
        // Null values are skipped, so a cleared result or error triggers neither handling nor a
        // dialog.
        verifyViewModel.verifyResult.observe(viewLifecycleOwner) {
            if (it != null) {
                handleVerifyResult(it)
            }
        }
        verifyViewModel.verifyError.observe(viewLifecycleOwner) {
            if (it != null) {
                DialogHelper.showVerifyError(requireActivity(), it)
            }
        }
        addBackCallback(this, null, false)
        // Token updates from the holder's wallet state reach the activity model through
        // updateToken.
        observeWalletState(this, verifyViewModel, viewModel::updateToken)
        return view
    }

    override fun onDestroyView() {
        // Cancelling here keeps ticks from updating the holder after the view is gone.
        activeResendTimer?.cancel()
        activeResendTimer = null
        super.onDestroyView()
    }

    private fun startResendTimer(timer: ResendCountdownTimer) {
        // Cancels the previous timer first, so two countdowns never tick at once.
        activeResendTimer?.cancel()
        activeResendTimer = timer
        timer.start()
    }

    /** The verify state as the resend countdown's SetDurationLambda takes it. */
    @Suppress("UNCHECKED_CAST")
    private fun sectionHost() = verifyViewModel as NoReceiveSmsHost<app.wallet.ui.ApiResponse, app.wallet.ui.ApiResponse>
}
