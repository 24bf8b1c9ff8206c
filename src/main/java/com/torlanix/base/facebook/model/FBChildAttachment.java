package com.torlanix.base.facebook.model;

import com.google.gson.annotations.SerializedName;

/** One page of a link post's carousel: the link it opens, its title and its picture. */
public final class FBChildAttachment {

    @SerializedName("link")
    public String link;
    @SerializedName("name")
    public String name;
    @SerializedName("picture")
    public String picture;
}
