package com.torlanix.o2oshop.newlocation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.torlanix.R
import location.Location
import ui.product.ProductOrLocationClickListener

/**
 * The shop's stores by area, from the side menu's physical-store entry: the bar
 * on top opens the city/area tree ([ProductOrLocationClickListener]); the stores of the chosen
 * city, area or overseas are listed below; a store opens its detail
 * ([com.torlanix.o2oshop.dotNet.O2OStoreDetailFragment]).
 */
class O2OLocationListFragment : com.torlanix.base.views.appcompat.ActionBarFragment() {

    private val model: O2OLocationListViewModel by lazy { ViewModelProvider(this)[O2OLocationListViewModel::class.java] }
    private val location = Location()

    fun viewModel(): O2OLocationListViewModel = model

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.o2o_location_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(R.string.sidebar_item_physicalstore_info)
        showLocation(location)
        view.findViewById<View>(R.id.o2o_location_area_bar).setOnClickListener(ProductOrLocationClickListener(1, this, location))
        val list = view.findViewById<LinearLayout>(R.id.o2o_location_store_list)
        model.stores.observe(viewLifecycleOwner) { stores ->
            list.removeAllViews()
            stores.forEach { store ->
                val row = layoutInflater.inflate(R.layout.o2o_location_list_item, list, false)
                row.findViewById<TextView>(R.id.o2o_location_item_name).text = store.name
                row.setOnClickListener {
                    contextaction.ActivityLauncher.of(com.torlanix.o2oshop.dotNet.O2OStoreDetailFragment::class.java)
                        .apply { bundle.putInt(com.torlanix.o2oshop.dotNet.O2OStoreDetailFragment.ARG_STORE_ID, store.Id) }
                        .launch(requireContext())
                }
                list.addView(row)
            }
            view.findViewById<View>(R.id.o2o_location_empty).visibility = if (stores.isEmpty()) View.VISIBLE else View.GONE
        }
        if (model.cityAreaListRoot == null) model.load()
    }

    /** Shows the chosen place's title on the bar (all stores until one is picked). */
    fun showLocation(location: Location) {
        view?.findViewById<TextView>(R.id.o2o_location_area_title)?.text =
            location.title ?: getString(R.string.o2o_newlocation_header_left)
    }
}
