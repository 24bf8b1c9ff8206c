/*
 * Adapts an album data list entry to InfoModuleRecommend by forwarding each getter to albumData,
 * except getVideoUrl, which always returns an empty string. albumData is a public field and must
 * be assigned before any forwarding getter runs, or that getter throws NullPointerException.
 */
package app.infomodule;

import com.torlanix.data.model.infomodule.albumlist.AlbumModuleDataList;

public final class AlbumModuleItem implements InfoModuleRecommend {
    public AlbumModuleDataList albumData;

    @Override
    public String getImageUrl() {
        return albumData.getImageUrl();
    }

    @Override
    public String getPublishDate() {
        return albumData.getPublishDate();
    }

    @Override
    public String getSubtitle() {
        return albumData.getSubtitle();
    }

    @Override
    public String getVideoUrl() {
        return "";
    }

    @Override
    public int getId() {
        return albumData.getId();
    }

    @Override
    public String getTitle() {
        return albumData.getTitle();
    }

    @Override
    public String getType() {
        return albumData.getType();
    }

}
