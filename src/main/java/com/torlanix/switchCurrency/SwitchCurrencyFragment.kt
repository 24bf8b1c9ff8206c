package com.torlanix.switchCurrency

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import app.currency.CurrencyFormats
import app.price.format.CurrencyProvider
import app.tracking.TrackingManager
import com.torlanix.R
import locale.LanguagePreferences
import locale.LocaleMapProvider

/**
 * The currency choice (side menu "Currency"): one option per currency the welcome flow stored for
 * the shop, the one prices show in checked. A choice is stored as the preferred currency (where
 * PriceFormatHelper's CurrencyProvider reads it, marked as chosen by hand so start-up keeps it)
 * and the main screen is built anew so its prices follow.
 */
class SwitchCurrencyFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.switch_currency_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(R.string.sidebar_item_switch_currency)
        val preferences = LanguagePreferences(requireContext())
        val current = CurrencyProvider(requireContext()).currentCurrency()
        val group = view.findViewById<RadioGroup>(R.id.switch_currency_group)
        LocaleMapProvider.getCurrencyMap(preferences).keys.sorted().forEach { code ->
            val button = RadioButton(requireContext())
            button.id = View.generateViewId()
            button.text = code + " (" + CurrencyFormats.findFormat(code).currencySymbol + ")"
            button.tag = code
            group.addView(button)
            if (code == current) group.check(button.id)
        }
        // Set after the current currency is checked, so only the user's choice is applied.
        group.setOnCheckedChangeListener { g, checkedId ->
            val code = g.findViewById<RadioButton>(checkedId)?.tag as? String ?: return@setOnCheckedChangeListener
            if (code == CurrencyProvider(requireContext()).currentCurrency()) return@setOnCheckedChangeListener
            preferences.preferredCurrency = code
            preferences.addSwitch("com.torlanix.app.switch.base.currency")
            TrackingManager.refresh(context)
        }
        view.findViewById<View>(R.id.switch_currency_close).setOnClickListener(app.ui.click.ClickHandler(this, 5))
    }
}
