package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Asks for the membership cards of a member who forgot them, proven by the verify token sent to them. */
class ForgottenMembershipCardsRequestBody(
    @SerializedName("ShopId") val shopId: Int,
    @SerializedName("VerifyToken") val verifyToken: String,
)
