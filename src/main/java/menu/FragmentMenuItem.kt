package menu

import android.os.Bundle
import sidebarmenu.MenuItem2

/**
 * An entry that opens the screen named [fragmentName] (a class name or route key) with [args];
 * its title is given as text or as a string resource. Entries whose screen has no name here keep
 * a null name.
 */
open class FragmentMenuItem internal constructor(
    private val title: String?,
    private val titleRes: Int,
    private val fragmentName: String?,
    private val args: Bundle,
) : MenuItem2() {
    constructor(title: String?, fragmentName: String, args: Bundle) : this(title, 0, fragmentName, args)
    constructor(titleRes: Int, fragmentName: String, args: Bundle) : this(null, titleRes, fragmentName, args)

    override fun getViewType() = TYPE_ITEM
    override fun getSideBarTitle(): String = if (titleRes != 0) menuText(titleRes) else title.orEmpty()
    override fun getNavigateName(): String? = fragmentName
    override fun getBundle(): Bundle = args
}
