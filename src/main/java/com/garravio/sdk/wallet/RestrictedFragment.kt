/*
 * Shows a restricted-access page. Its title, toolbar and forget-passcode button are styled from
 * the activity's theme LiveData, and its description shows a count taken from the settings
 * LiveData. Both observers are bound to viewLifecycleOwner, so they stop when the view is
 * destroyed and attach again when it is recreated. The close icon goes through the activity's back
 * dispatcher instead of finishing the activity directly.
 */
package com.garravio.sdk.wallet

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.garravio.sdk.wallet.view.SimpleToolBar
import listeners.FragmentClickListener
import style.StatusBarHelper
import app.wallet.ui.ColorIds
import app.wallet.ui.DrawableIds
import app.wallet.ui.LayoutIds
import app.wallet.ui.StatusBarStyle
import app.wallet.ui.StringIds
import app.wallet.ui.ViewIds

class RestrictedFragment : Fragment() {
    /**
     * Scoped to the host activity, so this fragment reads the same settings and theme as the other
     * fragments of that activity.
     */
    private val viewModel by activityViewModels<EnterUiState>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutIds.fragment_restricted, container, false)
        val toolbar = view.findViewById<SimpleToolBar>(ViewIds.restricted_toolbar)
        val titleView = view.findViewById<TextView>(ViewIds.restricted_title)
        val descriptionView = view.findViewById<TextView>(ViewIds.restricted_description)
        val forgetPasscodeButton = view.findViewById<TextView>(ViewIds.forget_passcode_entry)

        // Starts the status bar on black_800; the theme observer below later writes the theme's
        // primary color into pendingVerification.
        StatusBarHelper.update(
            ContextCompat.getColor(requireContext(), ColorIds.black_800),
            false,
            viewModel.pendingVerification
        )

        toolbar.setNavigationIcon(DrawableIds.icon_common_close, requireContext().getColor(ColorIds.black_100)) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        viewModel.settings.observe(viewLifecycleOwner) {
            if (it != null) {
                it.pageInfo?.let { pageInfo ->
                    descriptionView.text =
                        String.format(getString(StringIds.restricted_page_description), pageInfo.count)
                }
            }
        }

        viewModel.theme.observe(viewLifecycleOwner) {
            if (it != null) {
                // Color.parseColor accepts #RRGGBB or #AARRGGBB and throws
                // IllegalArgumentException for any other string.
                val primary = Color.parseColor(it.colors.primary)
                val secondary = Color.parseColor(it.colors.secondary)

                titleView.text =
                    String.format(getString(StringIds.restricted_page_title), it.name)
                toolbar.title = String.format(getString(StringIds.restricted_toolbar_title), it.name)
                toolbar.setTitleColor(secondary)
                toolbar.background = ColorDrawable(primary)
                viewModel.pendingVerification.value = StatusBarStyle(primary, false)
                DrawableCompat.setTint(forgetPasscodeButton.background, primary)
                forgetPasscodeButton.setTextColor(secondary)
                // The button gets its click handler only once a theme arrives, so tapping it does
                // nothing before then.
                forgetPasscodeButton.setOnClickListener(FragmentClickListener(this, 2))
                toolbar.setIconColor(secondary)
            }
        }

        return view
    }
}
