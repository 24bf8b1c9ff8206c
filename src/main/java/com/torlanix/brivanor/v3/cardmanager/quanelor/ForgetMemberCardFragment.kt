/*
 * First page of the forgotten-card flow. It asks the shared ForgetMemberCardViewModel whether the
 * lookup can be used and shows the intro when it can; otherwise it shows an alert that leaves the
 * flow. The view model is activity-scoped and built here with a repo factory, so the verify and
 * bind pages, which ask the provider without one, find this instance. Sending the code goes
 * through a confirm dialog whose OK goes to QuaneLorSubmitClickListener. submit stores the input
 * and starts sendSmsVerifyCode. A null send result opens the verify page, and an over-limit result
 * ends the flow.
 */
package com.torlanix.brivanor.v3.cardmanager.quanelor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.brivanor.cardmanager.MemberCardManagerRepo
import app.prefs.ContextPrefs
import com.torlanix.R
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.brivanor.v3.dialog.NormalCustomPopup
import dialog.DialogHelper
import quanelor.CardDialogClickListener
import quanelor.ForgetMemberCardViewModelFactory
import quanelor.QuaneLorPopupConfirmAction
import quanelor.QuaneLorResultHandler
import quanelor.QuaneLorSubmitClickListener
import quanelor.ShowErrorMessage
import quanelor.StabilityHolderN
import quanelor.VerifyCodeNavigator

/**
 * The forgotten member card flow's first page (route ForgetMemberCardFragment): checks that the
 * shop's lookup can be used, then sends the verify code by SMS and opens VerifyCodeFragment.
 */
class ForgetMemberCardFragment : ActionBarFragment() {

    lateinit var viewModel: ForgetMemberCardViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.forget_member_card_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(
            requireActivity(),
            ForgetMemberCardViewModelFactory(MemberCardManagerRepo(ContextPrefs(requireContext()))),
        ).get(ForgetMemberCardViewModel::class.java)
        setActionBarTitle(getString(R.string.forget_member_card_title))
        viewModel.progressState.observe(viewLifecycleOwner) {
            view.findViewById<View>(R.id.forget_member_card_progress).isVisible = it.shouldShow
        }
        // errorState is a one-shot EventGate; its handler gets this fragment.
        viewModel.errorState.observe(viewLifecycleOwner, QuaneLorResultHandler(this))
        // Leaving the flow finishes the activity, which hosts all three pages.
        viewModel.backEvent.observe(viewLifecycleOwner) { requireActivity().finish() }
        // quaneLorResult is MutableLiveData, so a recreated view gets its last value again and
        // redraws the same state.
        viewModel.quaneLorResult.observe(viewLifecycleOwner) { result ->
            when (result.state) {
                // Only Enable shows the page content, with the intro filled from the repo's
                // companyPhoneName.
                ForgetMemberCardViewModel.EnableState.Enable -> {
                    view.findViewById<TextView>(R.id.forget_member_card_message).text =
                        getString(R.string.forget_member_card_intro, viewModel.repo.companyPhoneName)
                    view.findViewById<View>(R.id.forget_member_card_content).isVisible = true
                }
                // Every other state shows a leave alert; ApiError uses the generic busy text.
                ForgetMemberCardViewModel.EnableState.OnlyOnlineCard ->
                    showLeaveDialog(getString(R.string.forget_member_card_only_online_card))
                ForgetMemberCardViewModel.EnableState.NoUnBindCard ->
                    showLeaveDialog(getString(R.string.forget_member_card_no_unbind_card))
                ForgetMemberCardViewModel.EnableState.OverVerifyCodeLimit ->
                    showLeaveDialog(getString(R.string.forget_member_card_over_limit))
                ForgetMemberCardViewModel.EnableState.ApiError ->
                    showLeaveDialog(getString(R.string.alert_system_busy))
            }
        }
        viewModel.smsSendResult.observe(viewLifecycleOwner) {
            // A null result means the code was sent. The only non-null value is
            // OverVerifyCodeLimit, which reuses the over-limit alert.
            if (it.result == null) {
                VerifyCodeNavigator(this).invoke(StabilityHolderN)
            } else {
                showLeaveDialog(getString(R.string.forget_member_card_over_limit))
            }
        }
        view.findViewById<View>(R.id.forget_member_card_send_btn).setOnClickListener {
            DialogHelper.showDialog(
                requireContext(), null, getString(R.string.forget_member_card_send_confirm),
                getString(R.string.ok), QuaneLorSubmitClickListener(this),
                getString(R.string.cancel), null, true,
            )
        }
        // Only on first creation. After a configuration change, the activity-scoped view model
        // still holds quaneLorResult and delivers it again, so no second lookup is made.
        if (savedInstanceState == null) viewModel.loadData()
    }

    /** An alert whose OK leaves the flow. */
    private fun showLeaveDialog(message: String) {
        val listener = CardDialogClickListener(this, 0)
        // The listener has kind 0. setCancelable(false) stops back and outside taps from
        // dismissing the alert.
        DialogHelper.showAlertDialog(requireContext(), null, message, listener).setCancelable(false)
    }

    /** Sends the verify code by SMS. */
    fun submit(input: String) {
        // sendSmsVerifyCode takes no argument, so the input is stored on the view model's shared
        // state first.
        viewModel.state.input = input
        viewModel.sendSmsVerifyCode()
    }

    internal fun showErrorMessage(result: ShowErrorMessage) {
        // Falls back to the busy text when the result has no message. The null secondary action
        // leaves one button, and its confirm action gets the result.
        val popup = NormalCustomPopup.newInstance(message = result.message ?: getString(R.string.alert_system_busy))
        popup.onSecondaryAction = null
        popup.onPrimaryAction = QuaneLorPopupConfirmAction(result, popup, this)
        popup.show(parentFragmentManager, "NormalCustomDialog")
    }
}
