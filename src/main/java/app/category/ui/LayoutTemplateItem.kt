/*
 * List item of view type 1 for a layout template and its position.
 */
package app.category.ui

import com.torlanix.data.model.layout.LayoutTemplateData

class LayoutTemplateItem(
    val data: LayoutTemplateData,
    val position: Int,
) : ListItem<LayoutTemplateData> {
    object Type {
        const val MINI_DISPLAY = 1
    }
    override val type: Int = Type.MINI_DISPLAY
    /**
     * Every /t/ segment becomes /o/; the URL is empty when the picture path is null.
     */
    val imageUrl: String = data.picturePath?.fullUrl.orEmpty().replace("/t/", "/o/")
}
