package agathamodel

/** The API call an API load-time report is about; code and body are null before any answer. */
data class ResponseData(
    val url: String,
    val method: String,
    val code: Int?,
    val body: String?,
)
