package com.torlanix.data.model.newo2o;

/** One store (location) of the shop, as the location detail list call answers it. */
public class LocationListDataList {
    public int Id;
    public String Name;
    public String OuterLocationCode;

    public String getName() {
        return Name;
    }

    public String getOuterLocationCode() {
        return OuterLocationCode;
    }

    // The store detail and its map: the location detail call's answer.
    public String Address;
    public String Tel;
    public String NormalTime;
    public Double Latitude;
    public Double Longitude;
}
