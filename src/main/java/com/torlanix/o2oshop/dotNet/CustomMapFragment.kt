package com.torlanix.o2oshop.dotNet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.torlanix.R
import com.torlanix.data.model.newo2o.LocationListDataList
import locator.StoreMarkerHolder

/**
 * The stores on the map (opened by `ActivityUtils.openMap`): a marker for each
 * store of [ARG_LOCATIONS] that has a place, the camera on the first one. The map is Google Maps'
 * [SupportMapFragment].
 */
class CustomMapFragment : Fragment(), OnMapReadyCallback {

    /** How the map was opened: from one store's detail, ... */
    enum class ShopType(val description: String) {
        SHOP_TYPE_DETAIL("detail"),
    }

    /** Each store with its marker, once the map is ready. */
    val markers = ArrayList<StoreMarkerHolder>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.o2o_store_map, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val map = childFragmentManager.findFragmentById(R.id.o2o_store_map_container) as? SupportMapFragment
            ?: SupportMapFragment.newInstance().also {
                childFragmentManager.beginTransaction().replace(R.id.o2o_store_map_container, it).commitNow()
            }
        map.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        val locations = Gson().fromJson(requireArguments().getString(ARG_LOCATIONS), Array<LocationListDataList>::class.java)
        if (requireArguments().getString(ARG_SHOP_TYPE) == ShopType.SHOP_TYPE_DETAIL.description) {
            locations.firstOrNull()?.Name?.let { activity?.title = it }
        }
        markers.clear()
        for (location in locations) {
            val latitude = location.Latitude ?: continue
            val longitude = location.Longitude ?: continue
            val marker = googleMap.addMarker(MarkerOptions().position(LatLng(latitude, longitude)).title(location.Name).snippet(location.Address))
            markers.add(StoreMarkerHolder().apply { locationList = location; this.marker = marker })
        }
        markers.firstOrNull()?.marker?.let { googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(it.position, 16f)) }
    }

    companion object {
        /** The stores (a JSON array of [LocationListDataList]). */
        const val ARG_LOCATIONS = "o2oMapLocations"
        /** A [ShopType]'s description. */
        const val ARG_SHOP_TYPE = "o2oMapShopType"
    }
}
