package com.torlanix.data.model.reward

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One gift of a reward point activity and the points it costs. */
class RewardPointGiftList(
    @SerializedName("Point") val point: Int = 0,
    @SerializedName("Name") val name: String? = null,
) : Serializable

/** The member's reward points. */
class MemberRewardPointDatum(
    @SerializedName("MemberRewardPoint") val memberRewardPoint: Int = 0,
)

/** A reward point activity with its gifts. */
class RewardPointDetailDatum(
    @SerializedName("Id") val id: Int = 0,
    @SerializedName("RewardPointGiftLists") val rewardPointGiftLists: List<RewardPointGiftList>? = null,
)
