package api

/** Return codes of the web API; API0001 is success. */
enum class ReturnCode {
    API0001,
}
