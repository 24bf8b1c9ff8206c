package com.torlanix.data.bffmodel.salepage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A shop category a sale page belongs to (its id and name). */
class WelneRex(
    @SerializedName("Id") val id: Int = 0,
    @SerializedName("Name") val name: String? = null,
) : Serializable
