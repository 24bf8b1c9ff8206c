package menu

import android.os.Bundle

/** The fan-page entry, opened as [fragmentName] with [args]. */
class WebFragmentMenuItem(fragmentName: String, args: Bundle) :
    FragmentMenuItem(core.R.string.sidebar_item_fanpage, fragmentName, args)
