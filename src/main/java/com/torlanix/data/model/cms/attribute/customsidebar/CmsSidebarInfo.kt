package com.torlanix.data.model.cms.attribute.customsidebar

/** The shop's side menu settings from the CMS: which menus are on, their titles and custom links. */
class CmsSidebarInfo(val attributes: Attributes? = null) {

    class Attributes(
        val categoryMenuSwitch: Switch? = null,
        val activityMenuSwitch: Switch? = null,
        val activityMenu: ActivityMenu? = null,
        val customLinkListMenuSwitch: Switch? = null,
        val customLinkListMenu: CustomLinkListMenu? = null,
    )

    class Switch(val isTurnOn: Boolean? = null)

    class ActivityMenu(val title: String? = null, val caption: String? = null)

    class Title(val text: String? = null)

    class CustomLinkListMenu(
        val title: Title = Title(),
        val customSideBarFirstLevel: List<CustomSideBarItem>? = null,
    )

    /** One custom link; [children] are the next level. */
    class CustomSideBarItem(
        val title: String? = null,
        val link: String? = null,
        val children: List<CustomSideBarItem>? = null,
    )
}
