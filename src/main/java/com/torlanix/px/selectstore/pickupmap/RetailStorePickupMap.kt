/*
 * Shows the view model's pickup stores both as map markers and as a tappable list of names, and
 * keeps the list's highlight on the picked store. The map arrives asynchronously: until onMapReady
 * sets [map], store updates only redraw the list. onMapReady places the camera and starts the
 * first search, whose result comes back through the stores observer. The pick lives in the view
 * model, so a row tap only calls select and the selected observer rebuilds the rows; a saved store
 * finishes the activity.
 */
package com.torlanix.px.selectstore.pickupmap

import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.category.ui.PickupMapClickListener
import app.category.ui.SearchClickListener
import app.prefs.AnalyticsEventBuilder
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.torlanix.R

/**
 * The retail-store pickup map (the host that joins app.category.ui's
 * SearchClickListener and PickupMapClickListener branch 2): the pickup stores around the map's
 * camera, as markers and rows (a tap picks one); "search this area" hides itself and searches
 * around the camera's centre; the confirm button makes the picked store the member's and closes.
 */
class RetailStorePickupMap : Fragment(), OnMapReadyCallback {
    val viewModel: RetailStorePickupMapViewModel by viewModels()
    lateinit var map: GoogleMap
    lateinit var searchLayout: View
    var isFiltered = false
    /**
     * Set once the camera has been moved, either to the last known place or to the first store, so
     * later lists never pull the camera back.
     */
    private var placed = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.retail_store_pickup_map, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.prefs = AnalyticsEventBuilder.getInstance(view.context)
        searchLayout = view.findViewById(R.id.retail_store_pickup_search_layout)
        view.findViewById<View>(R.id.retail_store_pickup_search).setOnClickListener(SearchClickListener(this, 2))
        view.findViewById<View>(R.id.retail_store_pickup_confirm).setOnClickListener(PickupMapClickListener(this, 2))
        val list = view.findViewById<LinearLayout>(R.id.retail_store_pickup_store_list)
        // A list that arrives before the map is ready draws only the rows; the search that
        // onMapReady starts brings a list that also gets markers.
        viewModel.stores.observe(viewLifecycleOwner) { stores ->
            if (!::map.isInitialized) { showStores(list, stores); return@observe }
            // Removes the previous search's markers, so each list replaces what the map shows
            // instead of adding to it.
            map.clear()
            stores.forEach { map.addMarker(MarkerOptions().position(it.position).title(it.storeName).snippet(it.storeAddress)) }
            // Without a known place the camera goes to the nearest store found.
            if (!placed) stores.firstOrNull()?.let { map.moveCamera(CameraUpdateFactory.newLatLngZoom(it.position, ZOOM)); placed = true }
            showStores(list, stores)
        }
        // The posted value is not used; the rows are rebuilt from the current stores so the
        // highlight moves to the new pick.
        viewModel.selected.observe(viewLifecycleOwner) { showStores(list, viewModel.stores.value.orEmpty()) }
        // Posted only by the view model's saveStore after the server accepted the switch.
        viewModel.saved.observe(viewLifecycleOwner) { activity?.finish() }
        // After the view is recreated, the restored child map fragment is found and reused; a new
        // one is added only when none exists, and commitNow completes that at once.
        val mapFragment = childFragmentManager.findFragmentById(R.id.retail_store_pickup_map_container) as? SupportMapFragment
            ?: SupportMapFragment.newInstance().also {
                childFragmentManager.beginTransaction().replace(R.id.retail_store_pickup_map_container, it).commitNow()
            }
        mapFragment.getMapAsync(this)
    }

    /** The camera starts at the device's last known place (when there is one) and the stores around it are read. */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        lastKnownPosition(requireContext())?.let { map.moveCamera(CameraUpdateFactory.newLatLngZoom(it, ZOOM)); placed = true }
        // Without a last known place, the target is the map's starting camera position; the stores
        // observer then moves the camera to the first store found.
        viewModel.searchByPosition(map.cameraPosition.target, if (isFiltered) true else null)
    }

    private fun showStores(list: LinearLayout, stores: List<PickupStoreWrapper>) {
        list.removeAllViews()
        // Read once per rebuild; a row is highlighted when its id equals the picked store's id,
        // and no row is highlighted when nothing is picked.
        val picked = viewModel.selectedStore()
        for (store in stores) {
            list.addView(TextView(list.context).apply {
                text = store.storeName
                isSelected = store.storeId == picked?.storeId
                setPadding(24, 16, 24, 16)
                setOnClickListener { viewModel.select(store) }
            })
        }
    }

    /**
     * Null when there is no location service, when getLastKnownLocation throws SecurityException
     * for a missing permission, or when the GPS provider has no fix; no other provider is asked.
     */
    private fun lastKnownPosition(context: Context): LatLng? {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        val location = try {
            manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        } catch (denied: SecurityException) {
            null
        } ?: return null
        return LatLng(location.latitude, location.longitude)
    }

    companion object {
        private const val ZOOM = 15f

        /** Fades [view] out (or in) over [duration] ms, then gives it [visibility]. */
        @JvmStatic
        fun animateVisibility(view: View, visibility: Int, duration: Long) {
            // Example: hiding with View.GONE over 300 ms fades alpha to 0 and only then sets GONE,
            // so the view stays visible during the fade. Showing first sets alpha 0 and VISIBLE,
            // so the fade starts from transparent.
            val shown = visibility == View.VISIBLE
            if (shown) {
                view.alpha = 0f
                view.visibility = View.VISIBLE
            }
            view.animate().alpha(if (shown) 1f else 0f).setDuration(duration).withEndAction { view.visibility = visibility }.start()
        }
    }
}
