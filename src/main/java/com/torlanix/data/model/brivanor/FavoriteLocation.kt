package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** The member's favourite store: its id and name (BrivaNorInfoViewHolder). */
class FavoriteLocation(
    @SerializedName("Id") val id: Int = 0,
    @SerializedName("Name") val name: String? = null,
)
