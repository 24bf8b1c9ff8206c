package app.cms.module

/**
 * Module entry pairing a typed payload with a type code; the subtitle may be null.
 */
interface CmsModuleItem {

  val subtitle: String? get() = null

  val data: Any?

  /** Key of the CMS module this row was built from; null for modules without one. */
  val moduleKey: String?

  val type: Int
}
