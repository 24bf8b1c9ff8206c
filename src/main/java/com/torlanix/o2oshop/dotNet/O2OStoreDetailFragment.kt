package com.torlanix.o2oshop.dotNet

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import api.coroutines.WebApiClient
import app.callbacks.StyleResources
import app.coupon.ViewClickListener
import com.torlanix.R
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.data.model.newo2o.LocationListDataList
import dialog.DialogHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import quanelor.ActionDialogClickListener

/**
 * A store's detail, opened from the store list by area: the name, address, phone
 * and opening hours of the store named by [ARG_STORE_ID], from the server. The address opens the
 * store on the map ([ViewClickListener] kind 1), the phone the dialler; a store that can't be read
 * shows a dialog whose OK leaves ([ActionDialogClickListener]).
 */
class O2OStoreDetailFragment : ActionBarFragment() {

    /** The store shown, once read. */
    var location: LocationListDataList? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.o2o_store_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val storeId = requireArguments().getInt(ARG_STORE_ID)
        viewLifecycleOwner.lifecycleScope.launch {
            val store = runCatching {
                dm.ApiResult.from(WebApiClient.webApiService.getLocationDetail(app.shopconfig.AppConfig.getShopId(), storeId)).data
            }.onFailure { if (it is CancellationException) throw it }.getOrNull()
            if (store == null) {
                DialogHelper.showAlertDialog(requireContext(), null, getString(R.string.o2o_store_detail_failed),
                    ActionDialogClickListener(this@O2OStoreDetailFragment, 1)).setCancelable(false)
            } else {
                show(store)
            }
        }
    }

    private fun show(store: LocationListDataList) {
        location = store
        setActionBarTitle(store.Name.orEmpty())
        val root = view ?: return
        root.findViewById<TextView>(R.id.o2o_store_detail_name).text = store.Name
        addSection(root, R.string.o2o_store_detail_title_address, store.Address)
            .setOnClickListener(ViewClickListener(this, 1))
        addSection(root, R.string.o2o_store_detail_title_phone, store.Tel).setOnClickListener {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + store.Tel)))
        }
        addSection(root, R.string.o2o_store_detail_title_hours, store.NormalTime)
    }

    /** A section: its title, then its [content] in the section content style. */
    private fun addSection(root: View, title: Int, content: String?): TextView {
        val sections = root.findViewById<LinearLayout>(R.id.o2o_store_detail_sections)
        sections.addView(TextView(requireContext()).apply { setText(title) })
        val text = TextView(requireContext(), null, 0, StyleResources.o2oStoreDetailSectionContent)
        text.text = content.orEmpty()
        sections.addView(text)
        return text
    }

    companion object {
        /** The store's id (an Int argument). */
        const val ARG_STORE_ID = "o2oStoreId"
    }
}
