package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** The shop's registration settings: whether new members fill in the member page, or open a card. */
data class RegistrationSettingMember(
    @SerializedName("IsEnableMemberRegister") val isEnableMemberRegister: Boolean = false,
    @SerializedName("IsEnableOpenCard") val isEnableOpenCard: Boolean = false,
    @SerializedName("MustFillColumns") val mustFillColumns: List<String>? = null,
)
