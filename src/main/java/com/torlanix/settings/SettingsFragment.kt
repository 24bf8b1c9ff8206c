/*
 * Builds the settings screen from three sources. Stored language preferences and the app version
 * fill text rows. The notify profile is fetched for this device's token and drawn as one switch
 * per push setting. Each switch writes into that shared profile object and sends the whole profile
 * back at once. Every subscription joins one CompositeDisposable, which is cleared with the view.
 */
package com.torlanix.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Switch
import androidx.fragment.app.Fragment
import app.rx.ErrorHandler
import app.shopconfig.AppConfig
import app.token.FetchDeviceToken
import com.torlanix.R
import com.torlanix.data.model.notify.NotifyProfileReturnCode
import com.torlanix.nineyirouter.Router
import com.torlanix.retrofit.NotifyProfileApiService
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxSingle
import locale.LanguagePreferences
import locale.LocaleMapProvider

/**
 * The app's settings (side menu "Settings"): what the app already stores and reads — this
 * device's push-notification switches (its notify profile; a change is saved at once), the
 * language in use (opens the language choice when the shop offers several) and the app version.
 */
class SettingsFragment : Fragment() {

    /**
     * clear() in onDestroyView cancels the fetch and any pending saves but keeps the container
     * usable when the view is created again.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.settings_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(R.string.sidebar_item_settings)
        val languages = LanguagePreferences(requireContext())
        val language = view.findViewById<TextView>(R.id.settings_language)
        language.text = getString(R.string.settings_language, LocaleMapProvider.getLocaleName(languages))
        // The row opens the language choice only when languages are enabled; otherwise it just
        // names the current one.
        if (languages.isLanguageEnabled) {
            language.setOnClickListener {
                Router.build("com.torlanix.switchlang.SwitchLangFragment").routeWithCallback(requireActivity(), null)
            }
        }
        view.findViewById<TextView>(R.id.settings_version).text =
            getString(R.string.settings_version, config.AppConfig.getVersion())

        // The token is looked up on the IO dispatcher and passed to getNotifyProfile. The profile
        // is delivered on the main thread before any view is touched.
        disposables.add(
            rxSingle(Dispatchers.IO) { FetchDeviceToken().fetch() }.toFlowable()
                .flatMap { TorlaNixApiClient.create(NotifyProfileApiService::class.java).getNotifyProfile(AppConfig.getShopId(), it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showPushSwitches(it) }, ErrorHandler::handleError)
        )
    }

    private fun showPushSwitches(profile: NotifyProfileReturnCode) {
        // The fetch can finish after the view is gone, and then nothing is drawn.
        val list = view?.findViewById<LinearLayout>(R.id.settings_push_list) ?: return
        // Cleared first so that another profile replaces the rows instead of adding to them.
        list.removeAllViews()
        profile.Data?.APPPushProfileList.orEmpty().forEach { switch ->
            val row = Switch(requireContext())
            row.text = switch.name
            row.isChecked = switch.switchValue
            row.setOnCheckedChangeListener { _, checked ->
                switch.switchValue = checked
                // Sends the whole profile with every switch's current value, so turning off one of
                // three switches sends all three.
                disposables.add(TorlaNixApiClient.updateNotifyProfile(profile).subscribe({}, ErrorHandler::handleError))
            }
            list.addView(row)
        }
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
