/*
 * Wraps album detail data as an info module item with view type 3.
 */
package app.infomodule.detail

import com.torlanix.data.model.infomodule.albumdetailv2.InfoModuleAlbumDetailData

class AlbumDetailItem(
    val mAlbumDetailData: InfoModuleAlbumDetailData
) : InfoModuleItem {

    override fun viewType(): Int {
        return 3
    }
}
