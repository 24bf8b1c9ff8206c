package com.torlanix.switchlang

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import app.switchlang.LanguageChangeListener
import com.torlanix.R
import locale.LanguagePreferences
import locale.LocaleMapProvider

/**
 * The language choice screen (side menu "Language"): one option per language the shop offers
 * and the app supports, the one in use checked. Choosing another one is applied by
 * [LanguageChangeListener].
 */
class SwitchLangFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.switch_lang_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(R.string.sidebar_item_switch_lang)
        val preferences = LanguagePreferences(requireContext())
        val current = preferences.getLanguage()
        val group = view.findViewById<RadioGroup>(R.id.switch_lang_group)
        LocaleMapProvider.getLanguageMap(preferences).forEach { (tag, locale) ->
            val button = RadioButton(requireContext())
            button.id = View.generateViewId()
            // Each language is named in its own language.
            button.text = locale.getDisplayName(locale)
            button.tag = tag
            group.addView(button)
            if (tag == current) group.check(button.id)
        }
        // Set after the current language is checked, so only the user's choice is applied.
        group.setOnCheckedChangeListener(LanguageChangeListener(this))
    }
}
