package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** The member's VIP record as the member zone reads it: status, tier and profile. */
class VipMemberData(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Datum") val datum: Datum? = null,
) {
    /** The member's VIP status and tier (the spending detail reads it here). */
    val vipMember: VipMember? get() = datum?.vipMember

    /** The member's spending (GetMemberLocationTradesSummary), set by the member zone; not in the VIP answer. */
    @Transient
    var tradesInfo: MemberLocationTradesSummaryRoot.Data? = null

    class Datum(
        @SerializedName("VipMember") val vipMember: VipMember? = null,
        @SerializedName("VipMemberInfo") val vipMemberInfo: Info? = null,
        @SerializedName("VipShopMemberCard") val vipShopMemberCard: VipShopMemberCard? = null,
    )

    class VipMember(
        @SerializedName("MemberId") val memberId: Int = 0,
        @SerializedName("StatusTypeDef") val statusTypeDef: String? = null,
        @SerializedName("MemberCardName") val memberCardName: String? = null,
        @SerializedName("MemberCode") val memberCode: String? = null,
    )

    class Info(
        @SerializedName("FullName") val fullName: String? = null,
        @SerializedName("Gender") val gender: String? = null,
        @SerializedName("Birthday") val birthday: String? = null,
        @SerializedName("CellPhone") val cellPhone: String? = null,
        @SerializedName("CarrierCode") val carrierCode: String? = null,
        @SerializedName("EmployeeName") val employeeName: String? = null,
        @SerializedName("EmployeeCode") val employeeCode: String? = null,
        @SerializedName("EmployeeReferralCode") val employeeReferralCode: String? = null,
        /** The member's favourite store (the member zone's info row). */
        @SerializedName("FavoriteLocation") val favoriteLocation: FavoriteLocation? = null,
    )
}
