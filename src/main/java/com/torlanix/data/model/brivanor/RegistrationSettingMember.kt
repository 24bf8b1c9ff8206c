package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/**
 * The shop's registration settings: whether new members fill in the member page, or open a card,
 * and the opt-ins the register pages ask for.
 */
data class RegistrationSettingMember(
    @SerializedName("IsEnableMemberRegister") val isEnableMemberRegister: Boolean = false,
    @SerializedName("IsEnableOpenCard") val isEnableOpenCard: Boolean = false,
    @SerializedName("MustFillColumns") val mustFillColumns: List<String>? = null,
    @SerializedName("RegistrationSettingEntity") val registrationSettingEntity: RegistrationSettingEntity? = null,
    /** The shop's custom fields the member fills in. */
    @SerializedName("CustomColumns") val customColumns: List<String>? = null,
    /** The member has not filled in all the fields yet. */
    @SerializedName("IsNeedFillData") val isNeedFillData: Boolean? = null,
    /** The shop's info-security switch (the cart's registration dialog then has its own title and text). */
    @SerializedName("IsInfoSecurityEnable") val isInfoSecurityEnable: Boolean? = null,
)

/** The opt-in switches of the shop's registration. */
class RegistrationSettingEntity(
    val isEnableOptIn: Boolean = false,
    val isOptInDefaultChecked: Boolean = false,
    val isEnableAgreement: Boolean = false,
    val isEnableOptInSplit: Boolean = false,
    val isEnableInterested: Boolean = false,
    @SerializedName("RequiredProfile") val requiredProfile: RequiredProfile? = null,
)

/** The profile columns the shop asks for (member settings). */
class RequiredProfile(@SerializedName("ColumnList") val columnList: List<RequiredColumn?>? = null)

class RequiredColumn(
    @SerializedName("ColumnName") val columnName: String? = null,
    @SerializedName("IsUsing") val isUsing: Boolean = false,
)
