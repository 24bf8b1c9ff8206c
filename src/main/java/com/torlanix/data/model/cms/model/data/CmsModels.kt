package com.torlanix.data.model.cms.model.data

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
    val backgroundImage: String? = null,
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

/** The six banner module types share this data. */
class CmsBanner(
    val cmsTitle: CmsTitle = CmsTitle(),
    val cmsSpaceInfo: CmsSpaceInfo = CmsSpaceInfo(),
    val cmsBannerMaterial: List<CmsBannerMaterial> = emptyList(),
)

/** Page header with the shop's logo and name. */
class CmsHeaderA(
    val title: String = "",
    val subtitle: String? = null,
    val imageUrl: String? = null,
    val cmsSpaceInfo: CmsSpaceInfo = CmsSpaceInfo(),
)

/** Page header with a full-width image and a text over it. */
class CmsHeaderB(
    val title: String = "",
    val subtitle: String? = null,
    val imageUrl: String? = null,
    val cmsSpaceInfo: CmsSpaceInfo = CmsSpaceInfo(),
)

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
)

class CmsActivityA(
    val title: CmsTitle = CmsTitle(),
    val detail: String = "",
    val cmsSpaceInfo: CmsSpaceInfo = CmsSpaceInfo(),
)

class CmsActivityB(
    val title: CmsTitle = CmsTitle(),
    val moduleKey: String? = null,
    val detail: String = "",
    val cmsSpaceInfo: CmsSpaceInfo = CmsSpaceInfo(),
)

class CmsStaffBoard(
    val title: CmsTitle = CmsTitle(),
    val moduleKey: String? = null,
    val cmsSpaceInfo: CmsSpaceInfo = CmsSpaceInfo(),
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
)
