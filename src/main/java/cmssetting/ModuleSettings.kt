package cmssetting

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.cms.model.data.CmsSpaceInfo

/**
 * The settings every CMS module carries next to its content: the title bar and the spacing.
 */
class ModuleSettings(
    @SerializedName("title") val titleConfig: TitleConfig? = null,
    @SerializedName("cmsSpaceInfo") val spaceInfo: CmsSpaceInfo? = null,
) {
    /** A module's title and whether it is shown. */
    class TitleConfig(
        val title: String = "",
        @SerializedName("isTurnOn") val isEnabled: Boolean = false,
    )
}
