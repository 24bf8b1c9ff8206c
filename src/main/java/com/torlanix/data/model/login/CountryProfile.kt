package com.torlanix.data.model.login

/** A country the member's phone number can belong to: its id, dialling code and alias (e.g. "TW"). */
data class CountryProfile(
    val id: Int = 0,
    val countryCode: String = "",
    val aliasCode: String = "",
    val name: String? = null,
)

/** The country list answer: returnCode "API0001" carries the countries. */
data class GetCountryProfileListResponse(
    val returnCode: String? = null,
    val data: List<CountryProfile>? = null,
    val message: String? = null,
)
