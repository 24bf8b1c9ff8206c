/*
 * Holds an optional scale type and ratio, both null until assigned.
 */
package cms.settings

import android.widget.ImageView

class ImageStyle {
    var scaleType: ImageView.ScaleType? = null
    var ratio: Double? = null
}
