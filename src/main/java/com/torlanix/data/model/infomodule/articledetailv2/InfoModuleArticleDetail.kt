/*
 * Maps the article detail API's answer. Parcelling serialises the whole answer, including the
 * nested article and its item list, to a Gson JSON string via DetailParcel and parses it back on
 * read, so fields travel under their JSON names rather than one by one.
 */
package com.torlanix.data.model.infomodule.articledetailv2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.infomodule.DetailParcel
import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList

/** The info-module article detail API's answer: "API0001" is success, [data] the article. */
class InfoModuleArticleDetail(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Data") val data: InfoModuleArticleDetailData? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = DetailParcel.write(this, dest)

    companion object {
        // Android finds the creator only through a static field named exactly CREATOR, and
        // @JvmField turns this companion property into that field.
        @JvmField
        val CREATOR: Parcelable.Creator<InfoModuleArticleDetail> = DetailParcel(InfoModuleArticleDetail::class.java)
    }
}

/** One article with its related products ([itemList]). */
data class InfoModuleArticleDetailData(
    val id: Int? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val imageUrl: String? = null,
    val publishedDate: String? = null,
    val introductionMulHtmlUrl: String? = null,
    val introduction: String? = null,
    val itemList: List<InfoModuleCommonDetailDataItemList?>? = null,
)
