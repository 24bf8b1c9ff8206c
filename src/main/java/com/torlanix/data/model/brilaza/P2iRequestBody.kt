package com.torlanix.data.model.brilaza

import com.google.gson.annotations.SerializedName

/**
 * Person-to-item recommendation for the user [userId], whose kind [idType] says what the id is
 * ("nmc" a member code, "fvi" a visitor's device GUID).
 */
class P2iRequestBody(
    @SerializedName("UserId") val userId: String,
    @SerializedName("IdType") val idType: String,
) : BrilazaRequestBody()
