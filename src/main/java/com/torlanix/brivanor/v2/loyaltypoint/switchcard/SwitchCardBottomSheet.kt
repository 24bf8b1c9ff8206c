package com.torlanix.brivanor.v2.loyaltypoint.switchcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.cardlist.CardItemListTypeToken
import app.ui.cardlist.SwitchCardAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torlanix.R
import json.GsonProvider
import switchcard.SwitchCardItem

/**
 * The loyalty points' card switcher: the member's cards of [ARG_CARD_LIST] (SwitchCardAdapter, one
 * chosen); the button hands the chosen card to [onCardSelected] and closes, the close mark only closes.
 */
class SwitchCardBottomSheet : BottomSheetDialogFragment() {
    var onCardSelected: ((SwitchCardItem) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.loyalty_point_switch_card_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = SwitchCardAdapter()
        adapter.items = GsonProvider.gson.fromJson(arguments?.getString(ARG_CARD_LIST) ?: "[]", CardItemListTypeToken().type)
        view.findViewById<RecyclerView>(R.id.switch_card_list).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        view.findViewById<View>(R.id.switch_card_close).setOnClickListener(
            app.ui.cardlist.FragmentClickListener(this, app.ui.cardlist.FragmentClickListener.CLICK_ON_SWITCH_CARD_FRAGMENT_CLOSE))
        view.findViewById<View>(R.id.switch_card_confirm).setOnClickListener {
            adapter.items.firstOrNull { it.isSelected }?.let { onCardSelected?.invoke(it) }
            dismiss()
        }
    }

    companion object {
        const val ARG_CARD_LIST = "arg_card_list"
        const val TAG = "SwitchCardBottomSheet"

        /** Opens the switcher over [activity] with [cards], the one numbered [selected] chosen. */
        @JvmStatic
        fun open(
            activity: androidx.fragment.app.FragmentActivity,
            cards: List<SwitchCardItem>,
            selected: String?,
            onSelected: (SwitchCardItem) -> Unit,
        ) {
            cards.forEach { it.isSelected = it.cardNumber == selected }
            SwitchCardBottomSheet().apply {
                arguments = Bundle().apply { putString(ARG_CARD_LIST, GsonProvider.gson.toJson(cards)) }
                onCardSelected = onSelected
            }.show(activity.supportFragmentManager, TAG)
        }
    }
}
