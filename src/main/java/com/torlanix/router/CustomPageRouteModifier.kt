package com.torlanix.router

import app.router.ActivityInfoBuilder
import com.torlanix.ContentFragmentHolderActivity
import com.torlanix.base.router.args.ContentRedirectActivityArgs
import com.torlanix.nineyirouter.Router

/**
 * Hands a custom page to the content holder: the holder shows the fragment route that the route's
 * content arguments name (put there before by ContentRedirectBundleUpdater), with its arguments.
 */
object CustomPageRouteModifier : (ActivityInfoBuilder) -> Unit {
    override fun invoke(info: ActivityInfoBuilder) {
        val bundle = info.bundle ?: return
        val content = ContentRedirectActivityArgs.fromBundle(bundle)
        val page = Router.build(content.contentKey)
        page.args.putAll(content.salePageArgs)
        bundle.putParcelable(ContentFragmentHolderActivity.EXTRA_ROUTE_META, page)
    }
}
