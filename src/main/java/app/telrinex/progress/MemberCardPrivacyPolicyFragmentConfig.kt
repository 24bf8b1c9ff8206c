package app.telrinex.progress

/** The link parts of the order-progress bar. */
internal object MemberCardPrivacyPolicyFragmentConfig {

    /** The bar's link: the page at [url], shown as [linkText]. */
    class ProgressItem(val url: String, val linkText: String)
}
