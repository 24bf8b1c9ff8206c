/*
 * Adapts a video data list entry to InfoModuleRecommend, with the clip link serving as the video
 * URL and getImageUrl always returning an empty string. The other getters forward to videoData,
 * which must be assigned first or they throw NullPointerException.
 */
package app.infomodule;

import com.torlanix.data.model.infomodule.videolist.VideoModuleDataList;

public final class VideoModuleItem implements InfoModuleRecommend {
    public VideoModuleDataList videoData;

    @Override
    public String getImageUrl() {
        return "";
    }

    @Override
    public String getPublishDate() {
        return videoData.getPublishedDate();
    }

    @Override
    public String getSubtitle() {
        return videoData.getSubtitle();
    }

    @Override
    public String getVideoUrl() {
        return videoData.getClipLink();
    }

    @Override
    public int getId() {
        return videoData.getId();
    }

    @Override
    public String getTitle() {
        return videoData.getTitle();
    }

    @Override
    public String getType() {
        return videoData.getType();
    }
}
