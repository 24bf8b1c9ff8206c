package com.torlanix.data.model.newo2o;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A city (with its areas) or an area of the store tree; [type] is set by the tree:
 * 0 all stores, 1 city, 2 area, 3 overseas.
 */
public class CityAreaListDataList {
    @SerializedName("Id")
    public int id;
    @SerializedName("Title")
    public String title;
    public int type;
    @SerializedName("AreaList")
    public ArrayList<CityAreaListDataList> cityAreaDataAreaLists;
}
