package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** The member settings' profile save (UpdateVipMember body). */
class VipMemberPostData(
    @SerializedName("FullName") val fullName: String?,
    @SerializedName("Birthday") val birthday: String?,
    @SerializedName("Gender") val gender: String?,
)
