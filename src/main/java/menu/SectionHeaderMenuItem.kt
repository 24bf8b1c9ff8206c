package menu

import sidebarmenu.MenuItem2

/** A section title, given as text or as a string resource. */
class SectionHeaderMenuItem private constructor(private val text: String?, private val textRes: Int) : MenuItem2() {
    constructor(text: String?) : this(text, 0)
    constructor(textRes: Int) : this(null, textRes)

    override fun getViewType() = TYPE_SECTION_HEADER
    override fun getSideBarTitle(): String = if (textRes != 0) menuText(textRes) else text.orEmpty()
}
