package com.torlanix.data.model.login

/** The account fields a multi-factor check may ask for. */
enum class AuthFieldType { Birthday, Email, IdNumber }

/** One entered field of the multi-factor check: its type name and value. */
data class MultiFactorAuthField(val fieldType: String, var value: String = "")
