package com.torlanix.base.facebook.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One post of the shop's Facebook page as the Graph API feed gives it: its type ("status",
 * "photo", "link", "video"), status type (e.g. "added_video"), author, creation time, text and
 * the picture, link and child attachments it carries.
 */
public final class FBData {

    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;
    @SerializedName("status_type")
    private String statusType;
    @SerializedName("from")
    private FBFrom from;
    @SerializedName("created_time")
    private String createdTime;
    @SerializedName("message")
    private String message;
    @SerializedName("name")
    private String name;
    @SerializedName("link")
    private String link;
    @SerializedName("picture")
    private String picture;
    @SerializedName("object_id")
    private String objectId;
    @SerializedName("child_attachments")
    private ArrayList<FBChildAttachment> childAttachments;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getStatusType() {
        return statusType;
    }

    public FBFrom getFrom() {
        return from;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public String getPicture() {
        return picture;
    }

    public String getObjectId() {
        return objectId;
    }

    public ArrayList<FBChildAttachment> getChildAttachments() {
        return childAttachments;
    }
}
