package com.torlanix.data.model.cms

/**
 * The CMS module types. CmsView maps rows by ordinal, so the order here is the order of its
 * branches: headers, six banner types, product A/B/C, blogs, activities, staff board, quick entry,
 * search, product group, catering reservation and orders, member card.
 */
enum class CmsModuleEnum {
    HeaderA,
    HeaderB,
    BannerA,
    BannerCenter,
    BannerColumns,
    BannerGrid,
    BannerCarousel,
    BannerSlider,
    ProductA,
    ProductB,
    ProductC,
    BlogA,
    BlogB,
    ActivityA,
    ActivityB,
    StaffBoard,
    QuickEntry,
    Search,
    ProductGroup,
    CateringReservation,
    CateringReservationOrders,
    MemberCard;

    companion object {
        /** The module type named by the server, or null for a type this app does not know. */
        @JvmStatic
        fun from(name: String?): CmsModuleEnum? = values().firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}
