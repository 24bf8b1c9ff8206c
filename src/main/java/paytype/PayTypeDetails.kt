package paytype

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.shoppingcart.v4.ChannelSettingDetail
import com.torlanix.data.model.shoppingcart.v4.ShopPayTypeDisplaySettingDetail

/** The shop's display settings and channels per pay type, beside the checkout's pay types. */
class PayTypeDetails(
    @SerializedName("DisplaySettings") val displaySettings: List<ShopPayTypeDisplaySettingDetail>? = null,
    @SerializedName("ChannelDetails") val channelDetails: List<ChannelDetail>? = null,
) {
    class ChannelDetail(
        @SerializedName("PayTypeDef") val payTypeDef: String? = null,
        @SerializedName("ChannelList") val channelList: List<ChannelSettingDetail>? = null,
    )
}
