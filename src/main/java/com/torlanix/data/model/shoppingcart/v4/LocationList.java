package com.torlanix.data.model.shoppingcart.v4;

/** A cart's location list, as location.LocationResult hands it on (issue #20 gap; no field is read yet). */
public class LocationList {
}
