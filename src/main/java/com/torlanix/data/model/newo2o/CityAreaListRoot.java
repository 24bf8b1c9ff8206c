package com.torlanix.data.model.newo2o;

import com.google.gson.annotations.SerializedName;

/** The shop's cities with their areas, for the store list by area. */
public class CityAreaListRoot {
    @SerializedName("ReturnCode")
    public String returnCode;
    @SerializedName("Data")
    public CityAreaListData cityAreaListData;
}
