package app.appinfo

/**
 * The app's store entry: the package to update to, and [redirect] when the build is not sold
 * through Google Play (the update then goes through the shop instead of the store).
 */
class AppPackageInfo(@JvmField val packageName: String, @JvmField val redirect: Boolean)
