package com.torlanix.data.model.appmain

/** An app version whose members are logged out, with the message shown to them. */
class ForceLogoutVersion {
    var Message: String? = null
    var Version: String? = null
}
