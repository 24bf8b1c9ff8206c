package com.torlanix.data.model.newo2o;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The shop's stores in a city, an area or overseas. */
public class LocationListRoot {
    @SerializedName("ReturnCode")
    public String returnCode;
    @SerializedName("Data")
    public Data data;

    public static class Data {
        @SerializedName("List")
        public List<LocationListDataList> list;
    }
}
