/*
 * Copies string ids from the app's generated R into static int fields: login dialog buttons, the
 * restricted-product prompt, fa_ and ga_ prefixed names, and build and Facebook settings. Each
 * value is a resource id to pass to getString, never the text itself.
 */
package res;

/**
 * String ids shared by the login screens, taken from the generated R.
 */
public final class StringResources {
    /**
     * The fields are not final, so they are not compile-time constants. They cannot be switch case
     * labels, and each holds whatever R held when this class was loaded.
     */
    public static int login_process_confirm = com.torlanix.R.string.login_process_confirm;
    public static int login_process_cancel = com.torlanix.R.string.login_process_cancel;
    /**
     * The _hk wording is a separate string from restricted_product_wording. Nothing here picks
     * between them, so the caller chooses which id to show.
     */
    public static int restricted_product = com.torlanix.R.string.restricted_product;
    public static int restricted_product_wording = com.torlanix.R.string.restricted_product_wording;
    public static int restricted_product_wording_hk = com.torlanix.R.string.restricted_product_wording_hk;
    public static int restricted_product_btn_adult_enter = com.torlanix.R.string.restricted_product_btn_adult_enter;
    public static int restricted_product_btn_underage_leave = com.torlanix.R.string.restricted_product_btn_underage_leave;
    /**
     * The fa_ and ga_ ids come in matching sets for the article, album and video kinds of the info
     * module.
     */
    public static int fa_article_detail = com.torlanix.R.string.fa_article_detail;
    public static int fa_album_detail = com.torlanix.R.string.fa_album_detail;
    public static int fa_video_detail = com.torlanix.R.string.fa_video_detail;
    public static int ga_infomodule_detail = com.torlanix.R.string.ga_infomodule_detail;
    public static int ga_infomodule_album_detail = com.torlanix.R.string.ga_infomodule_album_detail;
    public static int ga_infomodule_video_detail = com.torlanix.R.string.ga_infomodule_video_detail;
    public static int ga_data_category_favorite_infomodule_article = com.torlanix.R.string.ga_data_category_favorite_infomodule_article;
    public static int ga_data_category_favorite_infomodule_album = com.torlanix.R.string.ga_data_category_favorite_infomodule_album;
    public static int ga_data_category_favorite_infomodule_video = com.torlanix.R.string.ga_data_category_favorite_infomodule_video;
    public static int ga_action_share = com.torlanix.R.string.ga_action_share;
    public static int ga_category_share_infomodule_article = com.torlanix.R.string.ga_category_share_infomodule_article;
    public static int ga_category_share_infomodule_album = com.torlanix.R.string.ga_category_share_infomodule_album;
    public static int ga_category_share_infomodule_video = com.torlanix.R.string.ga_category_share_infomodule_video;
    /**
     * There are four ids, one for each pairing of the a or b variant with grid or carousel.
     */
    public static int fa_recommendation_product_a_grid = com.torlanix.R.string.fa_recommendation_product_a_grid;
    public static int fa_recommendation_product_b_grid = com.torlanix.R.string.fa_recommendation_product_b_grid;
    public static int fa_recommendation_product_a_carousel = com.torlanix.R.string.fa_recommendation_product_a_carousel;
    public static int fa_recommendation_product_b_carousel = com.torlanix.R.string.fa_recommendation_product_b_carousel;
    public static int fa_search = com.torlanix.R.string.fa_search;
    public static int fa_tag_category = com.torlanix.R.string.fa_tag_category;
    public static int ga_category_product_page = com.torlanix.R.string.ga_category_product_page;
    /**
     * fa_sale_page holds the same R id as resources.StringResources.fa_sale_page, so the two
     * fields are interchangeable.
     */
    public static int fa_sale_page = com.torlanix.R.string.fa_sale_page;
    public static int fa_salepage_related_brand = com.torlanix.R.string.fa_salepage_related_brand;
    public static int fa_utm_app_sharing = com.torlanix.R.string.fa_utm_app_sharing;
    public static int fa_utm_fb_sharing = com.torlanix.R.string.fa_utm_fb_sharing;
    public static int ga_data_category_favorite_productpage_relate_product = com.torlanix.R.string.ga_data_category_favorite_productpage_relate_product;
    /**
     * git_version's text lives in the string resources; this field only locates it.
     */
    public static int git_version = com.torlanix.R.string.git_version;
    /**
     * face_book_ref_scheme holds the same R id as resources.StringResources.face_book_ref_scheme.
     * fb_app_id and fb_client_token are likewise only ids, and their values are kept in the
     * resource files.
     */
    public static int face_book_ref_scheme = com.torlanix.R.string.face_book_ref_scheme;
    public static int fb_app_id = com.torlanix.R.string.fb_app_id;
    public static int fb_client_token = com.torlanix.R.string.fb_client_token;
    public static int ga_action_product_page_click_youtube = com.torlanix.R.string.ga_action_product_page_click_youtube;
    public static int fa_salepage_review_title = com.torlanix.R.string.fa_salepage_review_title;
}
