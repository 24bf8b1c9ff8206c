package com.torlanix.web

import com.torlanix.base.views.appcompat.RetrofitActionBarFragment

/**
 * The contacts web page's host, the other branch of NotifyDialogClickListener (issue #20 gap: the
 * contacts web page itself is another area's). The chosen contact is kept for the page's callback.
 */
open class WebViewWithGetContactsJSInterfaceFragment : RetrofitActionBarFragment() {
    var contactCallback: String? = null
    var contactChoices: List<String> = emptyList()
    var chosenContact: String? = null

    fun onContactChosen(callback: String?, choice: String) {
        chosenContact = choice
    }
}
