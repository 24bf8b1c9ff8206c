package com.torlanix.base.router.args

/**
 * The arguments class that route definitions in app.router.routes name for their target
 * (argsClass); the route helpers that fill it come in with the target screen.
 */
class CateringReservationDetailArgs() {
    /** The reservation's page (the CMS order's link); empty for the reservations page. */
    var url: String = ""

    constructor(url: String) : this() {
        this.url = url
    }

    fun toBundle(): android.os.Bundle = android.os.Bundle().apply { putString("url", url) }
}
