package com.torlanix.nineyirouter

/**
 * Thrown when the router is used before [NyRouterEngine.init] ran.
 */
class InitException(message: String) : IllegalStateException(message)
