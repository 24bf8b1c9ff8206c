package menu

import android.os.Bundle
import com.torlanix.data.model.cms.attribute.customsidebar.CmsSidebarInfo
import sidebarmenu.MenuItem2

/** A custom link of the shop's side bar settings; one with sub links expands to them. */
class CustomLinkMenuItem(val link: CmsSidebarInfo.CustomSideBarItem) : MenuItem2() {
    init {
        if (!link.children.isNullOrEmpty()) expend = false
    }

    override fun getViewType() = TYPE_CUSTOM_LINK
    override fun getSideBarTitle(): String = link.title.orEmpty()
    override fun getNavigateName(): String? = if (!link.children.isNullOrEmpty()) "NonNavigation" else link.link
    override fun getBundle() = Bundle().apply { putString("com.torlanix.extra.url", link.link) }
    override fun getNextList(): List<MenuItem2>? =
        link.children?.takeIf { it.isNotEmpty() }?.map { CustomLinkMenuItem(it) }
}
