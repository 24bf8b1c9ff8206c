package com.torlanix.fanpage.event;

import com.torlanix.base.facebook.model.FBData;

/**
 * A tap on part of a fan-page post, posted on the event bus for the fan-page screen to act on.
 * [type] says which part: the share button, the post itself, its image, its link or its video.
 */
public final class FanpageViewClickEvent {

    /** The share button. */
    public static final int TYPE_SHARE = 1;
    /** The post's top row (author and time). */
    public static final int TYPE_DEFAULT = 2;
    /** The image of a photo or video post. */
    public static final int TYPE_MEDIA = 3;
    /** The link box of a link post. */
    public static final int TYPE_LINK = 4;
    /** The video frame of a video post. */
    public static final int TYPE_VIDEO = 5;

    public final FBData data;
    public final int type;

    public FanpageViewClickEvent(FBData data, int type) {
        this.data = data;
        this.type = type;
    }
}
