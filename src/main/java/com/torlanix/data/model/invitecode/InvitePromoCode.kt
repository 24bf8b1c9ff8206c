package com.torlanix.data.model.invitecode

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.gson.TorlanixDate

/** The member's invite code answer; [data] is missing when the server refuses. */
class InvitePromoCodeRoot(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Data") val data: InvitePromoCodeData? = null,
)

class InvitePromoCodeData(
    @SerializedName("InvitePromoCodeInfo") val invitePromoCodeInfo: InvitePromoCodeInfo? = null,
)

/** The member's own code, the text shared with it, and the running invite promotion (none when null). */
class InvitePromoCodeInfo(
    @SerializedName("InvitePromoCode") val invitePromoCode: String? = null,
    @SerializedName("ShareDescription") val shareDescription: String? = null,
    @SerializedName("InvitePromotion") val invitePromotion: InvitePromotion? = null,
)

class InvitePromotion(
    @SerializedName("PromotionEngineId") val promotionEngineId: Long = 0L,
    @SerializedName("StartDateTime") val startDateTime: TorlanixDate? = null,
    @SerializedName("EndDateTime") val endDateTime: TorlanixDate? = null,
    @SerializedName("InviteTaskName") val inviteTaskName: String? = null,
    @SerializedName("Rules") val rules: List<String>? = null,
    @SerializedName("Campaign") val campaign: InviteCampaign? = null,
)

/** The reward: its name and its lines. */
class InviteCampaign(
    @SerializedName("Name") val name: String? = null,
    @SerializedName("Description") val description: List<String>? = null,
)
