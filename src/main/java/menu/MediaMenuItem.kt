package menu

import android.os.Bundle
import com.torlanix.module.infomodule.ui.list.InfoModuleListFragment
import media.MediaType

/** An info-module entry (articles, albums or videos): opens the list route of its type under its title. */
class MediaMenuItem(val mediaType: MediaType) : FragmentMenuItem(
    null,
    mediaType.titleRes,
    InfoModuleListFragment.LIST_ROUTE,
    Bundle().apply {
        putString(InfoModuleListFragment.ARG_TYPE, mediaType.name)
        putString(InfoModuleListFragment.ARG_TITLE, menuText(mediaType.titleRes))
    }
)
