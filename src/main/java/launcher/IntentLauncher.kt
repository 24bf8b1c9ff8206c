package launcher

/**
 * Receiver of the route helper functions (e.g. IntentLauncher.productPageRoute(id)).
 */
object IntentLauncher
