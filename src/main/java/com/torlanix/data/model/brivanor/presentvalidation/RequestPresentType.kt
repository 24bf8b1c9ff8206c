package com.torlanix.data.model.brivanor.presentvalidation

/** The kinds of member present the server validates. */
enum class RequestPresentType(val value: String) {
    OpenCard("OpenCard"),
}
