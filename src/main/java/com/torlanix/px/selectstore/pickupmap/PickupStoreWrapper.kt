package com.torlanix.px.selectstore.pickupmap

import com.google.android.gms.maps.model.LatLng

/** A pickup store of the map: its id, name, address, place, and whether it is the one chosen. */
data class PickupStoreWrapper(
    val storeId: Int,
    val storeName: String,
    val storeAddress: String,
    val position: LatLng,
    val isSelected: Boolean,
)
