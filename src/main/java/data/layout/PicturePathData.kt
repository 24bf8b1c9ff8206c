/*
 * Copies the picture path parts of a layout entry (full URL, root URL, image path, update time)
 * unchanged into nullable strings.
 */
package data.layout

import com.torlanix.data.model.layout.LayoutTemplateData

class PicturePathData(bffLayoutPicturePath: LayoutTemplateData.PicturePath) {
    val fullUrl: String? = bffLayoutPicturePath.fullUrl
    val imagePath: String? = bffLayoutPicturePath.imagePath
    val lastUpdatedTime: String? = bffLayoutPicturePath.lastUpdatedTime
    val rootUrl: String? = bffLayoutPicturePath.rootUrl
}
