package jl

/** For app.shopconfig.AppInfoProvider: what a page is told of the shop and member. */
interface AppInfo {
    val siteKey: String
    val domain: String
    val shopIdText: String
    val isMember: Boolean
}
