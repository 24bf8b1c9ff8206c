package app.brivanor

/**
 * The member photo's host as the merged dialog listeners name it (DialogButtonClickListener's
 * and DialogClickListener's branch 0, given PhotoOptionSelectedAction's `value`): the built picker.
 */
typealias BrandBannerSectionKt = BrivaNorPhotoPicker
