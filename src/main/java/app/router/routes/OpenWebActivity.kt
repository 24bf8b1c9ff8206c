package app.router.routes

import com.torlanix.base.router.args.WebActivityArgs

/** Opens [args]'s page in the app's web view from the application (named by login.OpenLoginInfoClickListener). */
fun openWebActivity(args: WebActivityArgs) {
    webViewContentRoute(args).navigate(app.callbacks.AppContextHolder.context, null)
}
