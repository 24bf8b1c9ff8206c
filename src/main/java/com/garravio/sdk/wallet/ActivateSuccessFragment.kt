/*
 * Shows the page after a successful activation. onCreateView inflates the layout and wires the
 * toolbar close icon, the exit button and two entry views, which open CreditCardFragment and
 * StoredValueFragment. It also recolors the page from the shared theme LiveData. The fragment
 * framework calls onViewCreated afterwards; it registers the back-press, card-added and
 * stored-value handlers, and each of these replaces this page with a new ManageFragment. Status,
 * theme and status-bar controller come from an activity-scoped view model, so they hold whatever
 * earlier screens of the same activity left there.
 */
package com.garravio.sdk.wallet

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.fragment.app.activityViewModels
import com.torlanix.R
import com.garravio.sdk.wallet.view.SimpleToolBar
import systembars.StatusBarUtils
import app.wallet.ui.DialogHelper
import walletui.NavigateToConfirmToPayAction
import app.wallet.ui.NavigateToPayOfflineAction
import app.wallet.ui.NavigationMode
import app.wallet.ui.ShowMessageDialogAction

@StabilityInferred(parameters = 0)
class ActivateSuccessFragment : Fragment() {

    /**
     * The view model is scoped to the host activity and shared with that activity's other
     * fragments. It is a Lazy, created on the first read of value.
     */
    internal val viewModel = activityViewModels<EnterUiState>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is bound to the view lifecycle, so it is removed when the view is
        // destroyed. While it is active, back returns to the wallet page instead of the default
        // back behavior.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateToWallet()
        }

        listenForCardAdded {
            // Navigate to wallet
            navigateToWallet()
        }

        // Listen for StoredValueFragment result
        listenForStoredValueResult { _ ->
            navigateToWallet()
        }

        // Initial status
        val showMessageDialogAction = ShowMessageDialogAction(this)
        // Only PayOffline and ConfirmToPay show the continue-to-pay dialog, each with its own
        // follow-up action; any other status shows nothing. The status is read once per view
        // creation, so later changes are not picked up here.
        when (viewModel.value.status.status) {
            ResultStatus.PayOffline -> {
                val payAction = NavigateToPayOfflineAction(this)
                showMessageDialogAction(getString(R.string.activate_success_continue_pay), payAction)
            }
            ResultStatus.ConfirmToPay -> {
                val payAction = NavigateToConfirmToPayAction(this)
                showMessageDialogAction(getString(R.string.activate_success_continue_pay), payAction)
            }
            else -> {}
        }
    }

    /**
     * The back-press, card-added and stored-value handlers all call this. Each call builds a fresh
     * ManageFragment and replaces the current page with it.
     */
    fun navigateToWallet() {
        val fragment = ManageFragment()
        DialogHelper.navigate(requireActivity(), fragment, navigationMode = NavigationMode.Replace)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_activate_success, container, false)
        val activatePage = rootView.findViewById<View>(R.id.activate_success_page)
        val activateToolbar = rootView.findViewById<SimpleToolBar>(R.id.activate_success_toolbar)
        val activateIcon = rootView.findViewById<ImageView>(R.id.check_icon)
        val activateTitle = rootView.findViewById<TextView>(R.id.activate_success_title)
        val activateDescription = rootView.findViewById<TextView>(R.id.activate_success_description)
        val cardActivate = rootView.findViewById<View>(R.id.credit_card_entry)
        val depositActivate = rootView.findViewById<View>(R.id.stored_value_entry)
        val payActivate = rootView.findViewById<TextView>(R.id.activate_success_exit)

        // This sets an initial dark status bar. The theme observer below overrides it with the
        // primary color once a theme value is delivered, and LiveData delivers an existing value
        // as soon as observing starts.
        val systemBarsController = viewModel.value.statusBar
        val color = ContextCompat.getColor(requireContext(), R.color.black_800)
        StatusBarUtils.setStatusBarColor(color, false, systemBarsController)

        val toolbarIconId = R.drawable.icon_common_close
        val iconColor = requireContext().getColor(R.color.black_100)
        // The trailing Unit makes the lambda return Unit, whatever showError returns.
        val closeHandler = {
            DialogHelper.showError(requireActivity(), ErrorType.Cancel)
            Unit
        }
        activateToolbar.setLeftIcon(toolbarIconId, iconColor, closeHandler)

        payActivate.setOnClickListener(app.ui.dialog2.DismissClickListener(this, 6))
        // Both entries replace this page with the chosen fragment instead of stacking it on top.
        cardActivate.setOnClickListener {
            DialogHelper.navigate(requireActivity(), CreditCardFragment(), navigationMode = NavigationMode.Replace)
        }
        depositActivate.setOnClickListener {
            DialogHelper.navigate(requireActivity(), StoredValueFragment(), navigationMode = NavigationMode.Replace)
        }

        // Recolor the page whenever the wallet theme changes
        viewModel.value.theme.observe(viewLifecycleOwner) { theme ->
            val primaryColor = Color.parseColor(theme.colors.primaryColor)
            // Color.parseColor accepts #RRGGBB, #AARRGGBB or a known color name, and throws
            // IllegalArgumentException for anything else.
            StatusBarUtils.setStatusBarColor(primaryColor, false, viewModel.value.statusBar)
            val primaryBackground = ColorDrawable(primaryColor)
            activatePage.background = primaryBackground

            // The toolbar gets its own drawable instance, since a Drawable keeps a single set of
            // bounds and a single callback.
            val primaryBackground1 = ColorDrawable(primaryColor)
            activateToolbar.background = primaryBackground1

            // A null minorColor falls back to secondary. The result tints the toolbar and the
            // check icon and colors both texts.
            val minorColor = Color.parseColor(theme.colors.minorColor ?: theme.colors.secondary)
            activateToolbar.setTintColor(minorColor)

            DrawableCompat.setTint(activateIcon.drawable, minorColor)

            activateTitle.setTextColor(minorColor)
            activateDescription.setTextColor(minorColor)
        }

        return rootView
    }
}
