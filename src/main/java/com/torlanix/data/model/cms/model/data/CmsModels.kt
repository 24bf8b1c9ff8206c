package com.torlanix.data.model.cms.model.data

import staffboard.model.RelatedWork

/**
 * A module's title bar. A title that is built in is drawn by the module itself, not as its own row.
 */
class CmsTitle(
    val title: String = "",
    val isTurnOn: Boolean = false,
    val isBuildIn: Boolean = false,
    val isHide: Boolean = false,
) {
    class Builder {
        private var title = ""
        private var isTurnOn = false
        fun title(title: String) = apply { this.title = title }
        fun turnOn(isTurnOn: Boolean) = apply { this.isTurnOn = isTurnOn }
        fun build() = CmsTitle(title, isTurnOn)
    }
}

/**
 * A module's background and spacing. With spacingSetting "custom", padding values are percentages
 * of the screen height.
 */
class CmsSpaceInfo(
    val backgroundColor: String = "#FFFFFF",
    val backgroundType: String? = null,
    /** The module's background picture, used when backgroundType is "image". */
    val backgroundImage: CmsBackgroundImage? = null,
    val spacingSetting: String = "default",
    val paddingTop: Int? = null,
    val paddingBottom: Int? = null,
    val paddingLeft: Int? = null,
    val paddingRight: Int? = null,
)

/** One image of a banner module and where a tap leads. */
class CmsBannerMaterial(
    val materialId: String? = null,
    val imgUrl: String? = null,
    val imgWidth: Int = 0,
    val imgHeight: Int = 0,
    val isPresetImage: Boolean = false,
    val naviTargetUrl: String? = null,
    val altText: String? = null,
    val shape: String? = null,
    /** Set when the material is one page of a carousel; null for a static banner. */
    private val strCarousel: String? = null,
) {
    fun getStrCarousel(): String? = strCarousel

    /** Analytics category of a tap on this material. */
    fun getGaCategory(context: android.content.Context): String = context.getString(com.torlanix.R.string.ga_cms_category)

    /** Analytics action of a tap on this material. */
    fun getGaAction(context: android.content.Context): String = context.getString(com.torlanix.R.string.ga_cms_banner_click)

    /** Analytics label of a tap: the material id, or its alt text when it has none. */
    fun getGaLabel(context: android.content.Context): String = materialId ?: altText ?: ""
}

/** The six banner module types share this data (the headers too: a header is a banner on top). */
open class CmsBanner(
    val cmsTitle: CmsTitle = CmsTitle(),
    val cmsSpaceInfo: CmsSpaceInfo = CmsSpaceInfo(),
    val cmsBannerMaterial: List<CmsBannerMaterial> = emptyList(),
)

/** Page header: a turning banner with two fixed images beside it (the last two materials). */
class CmsHeaderA(
    cmsTitle: CmsTitle = CmsTitle(),
    cmsSpaceInfo: CmsSpaceInfo = CmsSpaceInfo(),
    cmsBannerMaterial: List<CmsBannerMaterial> = emptyList(),
) : CmsBanner(cmsTitle, cmsSpaceInfo, cmsBannerMaterial)

/** Page header: a full-width turning banner. */
class CmsHeaderB(
    cmsTitle: CmsTitle = CmsTitle(),
    cmsSpaceInfo: CmsSpaceInfo = CmsSpaceInfo(),
    cmsBannerMaterial: List<CmsBannerMaterial> = emptyList(),
) : CmsBanner(cmsTitle, cmsSpaceInfo, cmsBannerMaterial)

/** A blog article's picture or video. */
class CmsBlogMedia(
    val mediaType: String = "image",
    val imgUrl: String? = null,
    val linkUrl: String? = null,
)

class CmsBlogItem(
    val title: String = "",
    val content: String = "",
    val media: CmsBlogMedia = CmsBlogMedia(),
    /** Place of the article in its module's list (0 is the first). */
    val itemIndex: Int = 0,
    val articleTitle: String? = null,
    val isEnableArticleIntro: Boolean = false,
    val articleIntro: String? = null,
    val isEnableTag: Boolean = false,
    val tagText: String? = null,
    val linkUrl: String? = null,
    /** "picture" or "video". */
    val mediaType: String? = null,
    val imageInfo: CmsBlogImageInfo? = null,
    val videoInfo: CmsBlogVideoInfo? = null,
)

/** The picture of a blog article: its size on phones and its address. */
class CmsBlogImageInfo(
    val mobileImageInfo: CmsImageSize = CmsImageSize(),
    val imageUrlMobile: String? = null,
)

/** A picture's size in pixels; 0 when unknown. */
class CmsImageSize(
    val width: Int = 0,
    val height: Int = 0,
)

/** The video of a blog article (a YouTube link). */
class CmsBlogVideoInfo(
    val videoUrl: String? = null,
)

class CmsBlogList(
    val cmsTitle: CmsTitle = CmsTitle(),
    val blogList: List<CmsBlogItem?> = emptyList(),
    val cmsSpaceInfo: CmsSpaceInfo = CmsSpaceInfo(),
    val moduleKey: String? = null,
)

/** A text module: rich text with links. */
class CmsBlogB(
    val detail: String = "",
    val cmsTitle: CmsTitle = CmsTitle(),
    val cmsSpaceInfo: CmsSpaceInfo = CmsSpaceInfo(),
    /** How the text lines up: "center", "right", or the start for anything else. */
    val align: String? = null,
)

/** A time-limited activity: its name and when it starts and ends (epoch milliseconds). */
class CmsActivityDetail(
    val title: String = "",
    val startTime: Long? = null,
    val endTime: Long? = null,
)

/** A countdown to an activity's start or end. */
class CmsActivityA(
    val title: CmsTitle = CmsTitle(),
    val detail: CmsActivityDetail = CmsActivityDetail(),
    val cmsSpaceInfo: CmsSpaceInfo = CmsSpaceInfo(),
)

class CmsActivityB(
    val title: CmsTitle = CmsTitle(),
    val moduleKey: String? = null,
    val detail: String = "",
    val cmsSpaceInfo: CmsSpaceInfo = CmsSpaceInfo(),
    /** The module's promotions, paged by cms.views.CmsPromotionPagerAdapter (none: no pager). */
    val cmsPromotionList: List<CmsPromotion> = emptyList(),
)

class CmsStaffBoard(
    val title: CmsTitle = CmsTitle(),
    val moduleKey: String? = null,
    val cmsSpaceInfo: CmsSpaceInfo = CmsSpaceInfo(),
    /** The text of the link below the board. */
    val footerText: String = "",
    /** The brand whose staff board page the footer link opens. */
    val brandData: String? = null,
    /** The staff's works the board shows, three to a row. */
    val staffBoardItemList: List<RelatedWork> = emptyList(),
)

/** One shortcut of a quick entry module. */
class CmsQuickEntry(
    val name: String = "",
    val imgUrl: String? = null,
    val linkUrl: String? = null,
)

class CmsQuickEntryModule(
    val title: CmsTitle = CmsTitle(),
    val entries: List<CmsQuickEntry> = emptyList(),
    val cmsSpaceInfo: CmsSpaceInfo = CmsSpaceInfo(),
)

class CmsSearchModule(
    val title: CmsTitle = CmsTitle(),
    val placeholder: String = "",
    val cmsSpaceInfo: CmsSpaceInfo = CmsSpaceInfo(),
)

class CmsCateringReservation(
    val title: CmsTitle = CmsTitle(),
    val cmsSpaceInfo: CmsSpaceInfo = CmsSpaceInfo(),
    /** The shop's reservation services (e.g. a table, a takeout order) the member can book. */
    val reservationServiceList: List<CmsReservationService> = emptyList(),
)

/** One reservation service: its name and the reservation page that books it. */
class CmsReservationService(
    val name: String = "",
    val reservationUrl: String? = null,
)

/** A catering reservation or takeout/delivery order shown on the home page. */
class CmsItemCateringReservationOrder(
    val id: String? = null,
    val displayId: String? = null,
    val serviceType: String? = null,
    val type: String? = null,
    val state: String? = null,
    /** Epoch milliseconds of the reservation or the estimated time. */
    val dateTime: Long? = null,
    val isToday: Boolean? = null,
    val numberOfPeople: Int? = null,
    val storeName: String? = null,
    val storeAddress: String? = null,
    val storeImageLink: String? = null,
    val brandName: String? = null,
)

class CmsCateringReservationOrders(
    val title: CmsTitle = CmsTitle(),
    val isModuleEnable: Boolean = false,
    val orders: List<CmsItemCateringReservationOrder?> = emptyList(),
    val cmsSpaceInfo: CmsSpaceInfo = CmsSpaceInfo(),
)

class CmsMemberCard(
    val title: CmsTitle = CmsTitle(),
    val cmsSpaceInfo: CmsSpaceInfo = CmsSpaceInfo(),
    /** The member's cards the module shows (none for a guest). */
    val cards: List<CmsMemberCardInfo> = emptyList(),
)

/** One member card of the member card module: its name, the member's level on it and its code. */
class CmsMemberCardInfo(
    val cardName: String = "",
    val levelName: String? = null,
    val cardCode: String = "",
)

/** A module's background picture. */
class CmsBackgroundImage(
    val imageUrl: String? = null,
)
