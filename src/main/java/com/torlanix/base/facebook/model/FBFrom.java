package com.torlanix.base.facebook.model;

import com.google.gson.annotations.SerializedName;

/** The author of a fan-page post (the page itself): its id and display name. */
public final class FBFrom {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
