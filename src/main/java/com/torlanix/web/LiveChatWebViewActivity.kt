package com.torlanix.web

import android.os.Bundle
import com.torlanix.base.router.args.WebActivityArgs

/**
 * The live chat (app.listeners2.ActionClickListener's branch 0 starts it with no extras): a
 * web-view host of the shop's online customer-service page (menu.CrmMenuItem's link), unless the
 * intent names a page itself.
 */
class LiveChatWebViewActivity : WebViewContentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        if (WebActivityArgs.fromBundle(intent.extras).url == null) {
            intent.putExtras(WebActivityArgs(url = menu.CrmMenuItem().getNavigateName()).toBundle())
        }
        super.onCreate(savedInstanceState)
    }
}
