package com.torlanix.brivanor.v3.cardmanager.pointtransfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.reflect.TypeToken
import com.torlanix.R
import json.GsonProvider
import obrevel.ObreVelAdapter
import obrevel.ObreVelItemWrapper
import obrevel.TransferClickListener

/**
 * The point-transfer sheet: the cards of "arg_card_list" (ObreVelAdapter, one chosen); its button
 * asks to confirm (TransferClickListener) and hands the chosen code to [onCardSelected].
 */
class ObreVelBottomSheet : BottomSheetDialogFragment() {
    var onCardSelected: ((String) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.member_card_point_transfer_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = ObreVelAdapter()
        adapter.items = GsonProvider.gson.fromJson(
            arguments?.getString("arg_card_list") ?: "[]",
            object : TypeToken<List<ObreVelItemWrapper>>() {}.type
        )
        view.findViewById<RecyclerView>(R.id.point_transfer_list).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        view.findViewById<View>(R.id.point_transfer_confirm).setOnClickListener(TransferClickListener(0, this, adapter))
    }
}
