/*
 * Maps the album detail API's answer and makes it Parcelable through JSON. writeToParcel hands the
 * whole object to DetailParcel.write, which stores it as one Gson string, and CREATOR parses that
 * string back into a new InfoModuleAlbumDetail. The nested album and its items therefore travel
 * without Parcelable code of their own.
 */
package com.torlanix.data.model.infomodule.albumdetailv2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.infomodule.DetailParcel
import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList

/** The info-module album detail API's answer: "API0001" is success, [data] the album. */
class InfoModuleAlbumDetail(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Data") val data: InfoModuleAlbumDetailData? = null,
) : Parcelable {
    /**
     * Zero, because the parcel holds only a string and no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = DetailParcel.write(this, dest)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InfoModuleAlbumDetail> = DetailParcel(InfoModuleAlbumDetail::class.java)
    }
}

/** One album with its related products ([itemList]). */
data class InfoModuleAlbumDetailData(
    val id: Int? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val imageUrl: String? = null,
    val publishedDate: String? = null,
    /** The album's photos (protocol-relative URLs). */
    val picList: List<String>? = null,
    val itemList: List<InfoModuleCommonDetailDataItemList?>? = null,
)
