package actions

/**
 * Actions a CMS page hands to its rows.
 */
object CmsActions {
    /** The page that receives the actions of its CMS rows (the CMS view). */
    interface Handler
}
