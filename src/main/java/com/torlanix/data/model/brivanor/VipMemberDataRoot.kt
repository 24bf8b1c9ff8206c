package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/**
 * The VIP member record the member API returns after login: return code, message and the member's
 * data as sent.
 */
data class VipMemberDataRoot(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Data") val data: Map<String, Any?>? = null,
    /** The member's VIP profile (the member binding form's values). */
    @SerializedName("Datum") val datum: VipMemberDatum? = null,
)

class VipMemberDatum(@SerializedName("VipMemberInfo") val vipMemberInfo: VipMemberInfo? = null)

/** The member's profile: name, birthday (year-month, e.g. "1990-3") and e-mail. */
class VipMemberInfo(
    @SerializedName("FullName") val fullName: String? = null,
    @SerializedName("Birthday") val birthday: String? = null,
    @SerializedName("Email") val email: String? = null,
)

