package com.torlanix.data.model.sidebar

import sidebarmenu.MenuItem2

/** The side menu's group of shop activities; it expands to [nextList]. */
class SideBarActivity(private val title: String?) : MenuItem2() {
    private val activities: ArrayList<MenuItem2> = ArrayList()

    init {
        expend = false
    }

    override fun getViewType() = TYPE_ACTIVITY_GROUP
    override fun getSideBarTitle(): String = title.orEmpty()
    override fun getNavigateName() = "NonNavigation"
    override fun getNextList(): ArrayList<MenuItem2>? = activities
}
