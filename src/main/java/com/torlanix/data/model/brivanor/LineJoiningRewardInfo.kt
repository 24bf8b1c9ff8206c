package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/**
 * The LINE joining reward answer as LineJoiningRewardFetcher reads it: the reward
 * coupons ("Data") as the zone keeps them ([data]).
 */
class LineJoiningRewardInfo(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Data") val rewards: List<app.brivanor.LineBindingFlow.JoiningReward>? = null,
) {
    val data: LineJoiningRewardInfoData
        get() = LineJoiningRewardInfoData(LineReward(JoiningRewards(rewards ?: emptyList())))
}
