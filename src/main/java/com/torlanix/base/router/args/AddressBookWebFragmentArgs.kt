package com.torlanix.base.router.args

/**
 * The arguments class that route definitions in app.router.routes name for their target
 * (argsClass); the route helpers that fill it come in with the target screen.
 */
class AddressBookWebFragmentArgs() {
    /** The address book page's mode ([com.torlanix.web.AddressBooksWebViewFragment.Mode] value). */
    var mode: String? = null

    /** The address the page opens on, if any. */
    var addressId: String? = null

    constructor(mode: String?, addressId: String?) : this() {
        this.mode = mode
        this.addressId = addressId
    }

    fun toBundle(): android.os.Bundle = android.os.Bundle().apply {
        putString("mode", mode)
        putString("addressId", addressId)
    }
}
