/*
 * Opens the given video id when the view is tapped, reading the context from the holder's itemView
 * at click time rather than storing it.
 */
package infomodule.detail.viewholder

import android.view.View
import sp.ActivityUtils

class VideoClickListener(
    val holder: InfoModuleVideoViewHolder,
    val videoId: String
) : View.OnClickListener {
    override fun onClick(v: View) {
        ActivityUtils.openVideo(holder.itemView.context, videoId)
    }
}
