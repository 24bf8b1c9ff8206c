package menu

import android.os.Bundle

/** The share-the-shop entry of the store section. */
class ShareMenuItem(args: Bundle) : FragmentMenuItem(null, core.R.string.sidebar_item_share, null, args)
