package salepage

import com.google.gson.annotations.SerializedName
import com.torlanix.data.bffmodel.salepage.WelneRex

/** The sale page's related categories: the parent category (if any) and its children. */
class SalePageWelneRex(
    @SerializedName("Parent") val parent: WelneRex? = null,
    @SerializedName("Children") val children: List<WelneRex> = emptyList(),
)
