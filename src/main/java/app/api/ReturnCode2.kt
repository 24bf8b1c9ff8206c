package app.api

/** The send-to-cart return codes: API5101 added, API5109 and API5110 not added (with a message). */
enum class ReturnCode2 {
    API5101,
    API5109,
    API5110,
}
