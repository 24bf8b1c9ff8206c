/*
 * Adapts an article data list entry to InfoModuleRecommend by forwarding getters to articleData.
 * getPublishDate maps to its getPublishedDate, and getVideoUrl always yields an empty string.
 * articleData must be assigned before the forwarding getters are called.
 */
package app.infomodule;

import com.torlanix.data.model.infomodule.articlelist.ArticleModuleDataList;

public final class ArticleModuleItem implements InfoModuleRecommend {
    public ArticleModuleDataList articleData;

    @Override
    public String getImageUrl() {
        return articleData.getImageUrl();
    }

    @Override
    public String getPublishDate() {
        return articleData.getPublishedDate();
    }

    @Override
    public String getSubtitle() {
        return articleData.getSubtitle();
    }

    @Override
    public String getVideoUrl() {
        return "";
    }

    @Override
    public int getId() {
        return articleData.getId();
    }

    @Override
    public String getTitle() {
        return articleData.getTitle();
    }

    @Override
    public String getType() {
        return articleData.getType();
    }
}
