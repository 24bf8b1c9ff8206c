/*
 * Shows a bottom sheet that lists the cards parsed from the JSON argument "arg_card_list" and lets
 * the user confirm one for a point transfer. onCreateView inflates and binds the layout and caps
 * the sheet and list heights. onViewCreated runs after it and relies on binding already being set;
 * it fills an ObreVelAdapter and wires the close and confirm buttons. The adapter holds the
 * selection that confirm reads.
 */
package com.torlanix.brivanor.v3.cardmanager.pointtransfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.torlanix.base.views.custom.NyBottomSheetDialogFragment

import databinding.ItemTitleKt

import app.analytics.AnalyticsTracker
import util.DimensionUtils

import app.callbacks.LayoutRes
import res.DrawableRes

import json.GsonProvider

import obrevel.ObreVelAdapter
import obrevel.ObreVelItemListType
import obrevel.TransferClickListener

class ObreVelBottomSheet : NyBottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemTitleKt
    /** Told the chosen card's code once the transfer is confirmed (TransferClickListener). */
    var onCardSelected: ((String) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(LayoutRes.member_card_point_transfer_bottom_sheet, container, false)
        binding = ItemTitleKt.bind(view)

        (view as ConstraintLayout).let {
            // The cast above throws if the layout root is not a ConstraintLayout. For example, on
            // a 2000 px tall screen the sheet caps at 1400 px, and the list cap is 1400 px minus
            // 80 dp converted to pixels.
            it.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )

            // The sheet takes at most 70% of the screen height; the list gets what is left
            it.maxHeight = (it.context.resources.displayMetrics.heightPixels * 0.7).toInt()
            (binding.list.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMaxHeight =
                it.maxHeight.minus(
                    DimensionUtils.dpToPx(
                        (70 + 10).toFloat(),
                        it.context.resources.displayMetrics,
                    ),
                )
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe call leaves the background unchanged when bottomSheetDialog is null.
        bottomSheetDialog?.setContainerBackground(DrawableRes.bg_member_card_transfer_point_bottom_sheet)

        AnalyticsTracker.getInstance().bindView(binding.confirmBtn)

        val adapter = ObreVelAdapter()

        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(view.context)

        // A missing argument becomes an empty string and a null parse result becomes an empty
        // list, so the sheet then shows no cards.
        adapter.items = GsonProvider.gson.fromJson(
            this.arguments?.getString("arg_card_list").orEmpty(),
            ObreVelItemListType().type,
        ) ?: emptyList()
        adapter.notifyDataSetChanged()

        binding.close.setOnClickListener {
            // dismissNow closes the sheet immediately rather than scheduling the dismissal.
            dismissNow()
        }

        binding.confirmBtn.setOnClickListener {
            // Confirm does nothing until a card has been selected in the adapter.
            if (adapter.selectedCardUid.isNullOrEmpty()) return@setOnClickListener
            // Joined with the built sheet: confirming asks first (TransferClickListener); the
            // chosen code goes to onCardSelected, whose TransferPointListener closes the sheet.
            TransferClickListener(0, this, adapter).onClick(it)
        }
    }
}
