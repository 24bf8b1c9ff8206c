/*
 * Query names that hasUtmParam compares exactly and case-sensitively against a link's parameters.
 */
package app.utm

/**
 * Key values for UTM
 */
internal enum class UtmKey(val key: String) {
    UTM_SOURCE("utm_source"),
    GCLID("gclid"),
    ACLID("aclid"),
    UTM_CAMPAIGN("utm_campaign"),
    UTM_MEDIUM("utm_medium"),
    UTM_TERM("utm_term"),
    UTM_CONTENT("utm_content"),
    CP1("cp1"),
    FBCLID("fbclid")
}
