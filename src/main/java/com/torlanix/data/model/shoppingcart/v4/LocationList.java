package com.torlanix.data.model.shoppingcart.v4;

/** A cart's location list, as location.LocationResult hands it on (no field is read yet). */
public class LocationList {
}
