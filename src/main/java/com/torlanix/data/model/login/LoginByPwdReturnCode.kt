package com.torlanix.data.model.login

import com.google.gson.annotations.SerializedName

/**
 * The answer of the password login: the return code, the message to show for a refusal and, for a
 * member whose password reset needs a multi-factor check, the account fields to ask for.
 */
data class LoginByPwdReturnCode(
    val ReturnCode: String? = null,
    val Message: String = "",
    @SerializedName("Data") val data: Data? = null,
) {
    data class Data(val AccountFields: List<AccountField>? = null) {
        /** One account field of the multi-factor check: its type ("Birthday", "Email", "IdNumber") and value. */
        data class AccountField(val FieldType: String = "", var Value: String = "")
    }
}

/** The answer of the reset-password multi-factor check: API3181 needs the check, API3182 does not. */
enum class CheckResetPasswordMultiFactorAuthReturnCode { API3181, API3182, Unknown }

/** The answer of the confirmed multi-factor fields: API3191 confirmed, API3192 refused. */
enum class ConfirmResetPasswordMultiFactorAuthReturnCode { API3191, API3192, Unknown }
