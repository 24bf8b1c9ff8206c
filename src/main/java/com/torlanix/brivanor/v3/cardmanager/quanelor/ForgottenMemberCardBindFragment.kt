/*
 * Last page of the forgotten-card flow. It lists the cards the verify page put into cardsState and
 * binds the ones the member checks. It gets the activity-scoped ForgetMemberCardViewModel without
 * a factory, so it uses the instance the first page created. The list is refilled whenever
 * cardsState changes. The outcome comes back through bindResultEvent, errorState and backEvent.
 */
package com.torlanix.brivanor.v3.cardmanager.quanelor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.R
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.brivanor.v3.dialog.NormalCustomPopup
import quanelor.BindPopupConfirmAction
import quanelor.BindResultHandler
import quanelor.CardItemSpacingDecoration
import quanelor.QuaneLorListAdapter
import quanelor.ToggleCardCheckedLambda

/**
 * The forgotten member cards found by the verify code (route ForgottenMemberCardBindFragment): a
 * tap toggles a card, Bind binds the chosen ones.
 */
class ForgottenMemberCardBindFragment : ActionBarFragment() {

    lateinit var viewModel: ForgetMemberCardViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.forgotten_member_card_bind_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(requireActivity()).get(ForgetMemberCardViewModel::class.java)
        // Empty until cardsState delivers. As MutableLiveData, it gives the latest list again to a
        // recreated view.
        val adapter = QuaneLorListAdapter(emptyList())
        adapter.onCardClick = ToggleCardCheckedLambda(adapter)
        view.findViewById<RecyclerView>(R.id.forgotten_card_list).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
            it.addItemDecoration(CardItemSpacingDecoration(requireContext()))
        }
        viewModel.cardsState.observe(viewLifecycleOwner) {
            adapter.items = it.items
            // The whole list is replaced, so every row is redrawn.
            adapter.notifyDataSetChanged()
        }
        view.findViewById<View>(R.id.forgotten_card_bind_btn).setOnClickListener {
            // Sends the codes of the checked items; with none checked, an empty list is sent.
            viewModel.bindCards(adapter.items.filter { it.isSelected }.map { it.code })
        }
        viewModel.progressState.observe(viewLifecycleOwner) {
            view.findViewById<View>(R.id.forgotten_card_progress).isVisible = it.shouldShow
        }
        viewModel.bindResultEvent.observe(viewLifecycleOwner, BindResultHandler(this))
        // The same one-button error popup as the first page, with BindPopupConfirmAction as its
        // confirm.
        viewModel.errorState.observe(viewLifecycleOwner) { result ->
            val popup = NormalCustomPopup.newInstance(message = result.message ?: getString(R.string.alert_system_busy))
            popup.onSecondaryAction = null
            popup.onPrimaryAction = BindPopupConfirmAction(result, popup, this)
            popup.show(parentFragmentManager, "NormalCustomDialog")
        }
        viewModel.backEvent.observe(viewLifecycleOwner) { requireActivity().finish() }
    }
}
