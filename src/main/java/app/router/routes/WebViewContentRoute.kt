package app.router.routes

import com.torlanix.base.router.args.WebActivityArgs
import com.torlanix.nineyirouter.RouteMeta

/** The web view host (WebViewContentActivity) with these arguments; same route as [webActivityRoute]. */
fun webViewContentRoute(args: WebActivityArgs): RouteMeta = webActivityRoute(args)
