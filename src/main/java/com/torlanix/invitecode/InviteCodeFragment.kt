/*
 * Inflates the invite page, binds its views to the view model's LiveData through the invitecode
 * binders, and starts the first fetch. Every view change comes from an observer, so a recreated
 * view redraws from whatever the view model already holds. The fetch runs only while the view
 * model has no promotion answer yet.
 */
package com.torlanix.invitecode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torlanix.R
import invitecode.InviteCodeViewModel
import invitecode.InviteInfoBinder
import invitecode.ProgressVisibilityBinder
import invitecode.ShareButtonBinder
import invitecode.fetchInviteCodeData
import kotlinx.coroutines.launch

/**
 * The invite-friends page: the member's invite code, the invite promotion's period, mission rules
 * and rewards from the server, and the share button for the invite link.
 */
class InviteCodeFragment : Fragment() {

    /**
     * Assigned in onViewCreated; reading either one before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ruleListContainer: LinearLayout
    lateinit var rewardListContainer: LinearLayout

    /**
     * Scoped to the fragment, so its data outlives a destroyed and recreated view.
     */
    private val viewModel: InviteCodeViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.invite_code_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().title = getString(R.string.invite_code_page_title)
        ruleListContainer = view.findViewById(R.id.invite_code_rule_list)
        rewardListContainer = view.findViewById(R.id.invite_code_reward_list)
        val content = view.findViewById<View>(R.id.invite_code_content)
        val noPromotion = view.findViewById<View>(R.id.invite_code_no_promotion)
        val shareButton = view.findViewById<TextView>(R.id.invite_code_share_button)
        val showInfo = InviteInfoBinder(
            view.findViewById(R.id.invite_code_date),
            view.findViewById(R.id.invite_code_mission),
            this,
            view.findViewById(R.id.invite_code_reward)
        )
        val bindShare = ShareButtonBinder(shareButton, view)
        val showProgress = ProgressVisibilityBinder(view.findViewById(R.id.invite_code_progress))

        // Observers use viewLifecycleOwner, so they detach with the view and are added again for
        // the next one.
        viewModel.loadingData.observe(viewLifecycleOwner) { showProgress(it) }
        viewModel.inviteCodeData.observe(viewLifecycleOwner) { view.findViewById<TextView>(R.id.invite_code_code).text = it }
        // One info value drives both the text views and the share button.
        viewModel.infoData.observe(viewLifecycleOwner) {
            showInfo(it)
            bindShare(it)
        }
        // True shows only the no-promotion view and false only the content, so exactly one of the
        // two is visible.
        viewModel.noPromotionData.observe(viewLifecycleOwner) {
            content.visibility = if (it) View.GONE else View.VISIBLE
            noPromotion.visibility = if (it) View.VISIBLE else View.GONE
        }
        // An ended promotion keeps its page but can no longer be shared.
        viewModel.activeData.observe(viewLifecycleOwner) {
            shareButton.visibility = if (it) View.VISIBLE else View.GONE
            view.findViewById<View>(R.id.invite_code_ended).visibility = if (it) View.GONE else View.VISIBLE
        }

        // Sets loading before launching, then fetches in the view's scope, which cancels the call
        // if the view is destroyed first.
        if (viewModel.noPromotionData.value == null) {
            viewModel.loading.value = true
            viewLifecycleOwner.lifecycleScope.launch { fetchInviteCodeData(viewModel, true) }
        }
    }
}
