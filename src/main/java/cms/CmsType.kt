package cms

/**
 * The kind of CMS page a view or row belongs to: the page type itself.
 */
typealias CmsType = app.cms.PageType
