package com.torlanix.brivanor.v2.loyaltypoint

/** The web API answered with an error; the message is the one to show. */
class ApiErrorException(message: String?) : Exception(message)
