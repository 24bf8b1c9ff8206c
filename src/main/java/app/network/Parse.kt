package app.network

/** The answer of a login service call, which the service has already read into its model. */
fun <T> T.parse(): T = this
