/*
 * Wraps video detail data and an optional label as an info module item with view type 4.
 */
package app.infomodule.detail

import com.torlanix.data.model.infomodule.videodetailv2.InfoModuleVideoDetailData

class VideoDetailItem(
    val mVideoDetailData: InfoModuleVideoDetailData,
    val videoLabel: String?
) : InfoModuleItem {

    override fun viewType(): Int {
        return 4
    }
}
