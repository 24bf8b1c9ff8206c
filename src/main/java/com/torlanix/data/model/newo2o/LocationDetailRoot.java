package com.torlanix.data.model.newo2o;

import com.google.gson.annotations.SerializedName;

/** One store's detail (the store detail): the location detail call's answer. */
public class LocationDetailRoot {
    @SerializedName("ReturnCode")
    public String returnCode;
    @SerializedName("Data")
    public LocationListDataList data;
}
