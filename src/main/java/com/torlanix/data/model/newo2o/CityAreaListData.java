package com.torlanix.data.model.newo2o;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The cities (each with its areas), and whether the shop has overseas stores too. */
public class CityAreaListData {
    @SerializedName("List")
    public ArrayList<CityAreaListDataList> lists;
    @SerializedName("IsOverseaLocationExist")
    public boolean isOverseaLocationExist;
}
