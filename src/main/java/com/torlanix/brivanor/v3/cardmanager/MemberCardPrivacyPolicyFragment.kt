/*
 * Shows the member card privacy policy text once it is loaded. The view model comes from the
 * activity's provider with the same repo factory as the card list, so it is the shared instance.
 * PrivacyPolicyLoader runs first, and the text is read from the repo after load returns. A null
 * text becomes an empty string.
 */
package com.torlanix.brivanor.v3.cardmanager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.brivanor.cardmanager.CardManagerViewModelFactory
import app.brivanor.cardmanager.MemberCardManagerRepo
import app.brivanor.cardmanager.PrivacyPolicyLoader
import app.prefs.ContextPrefs
import com.torlanix.R
import kotlinx.coroutines.launch

/** The member card privacy policy: the shop's text, loaded by PrivacyPolicyLoader into the repo. */
class MemberCardPrivacyPolicyFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.member_card_privacy_policy_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = ViewModelProvider(
            requireActivity(), CardManagerViewModelFactory(MemberCardManagerRepo(ContextPrefs(requireContext())))
        ).get(MemberCardViewModel::class.java)
        // Tied to the view lifecycle, so leaving the screen cancels the load before the TextView
        // is touched.
        viewLifecycleOwner.lifecycleScope.launch {
            PrivacyPolicyLoader(true, viewModel).load()
            view.findViewById<TextView>(R.id.member_card_privacy_policy_text).text = viewModel.repo.privacyPolicyText.orEmpty()
        }
    }
}
