package menu

import android.os.Bundle
import media.MediaType

/** An info-module entry (articles, albums or videos). */
class MediaMenuItem(val mediaType: MediaType) : FragmentMenuItem(
    null,
    mediaType.titleRes,
    null,
    Bundle().apply { putString("infoModuleType", mediaType.name) }
)
