/*
 * Declares two parameterless callbacks, show and hide, that every implementer must provide.
 */
package cms.viewholder

interface CmsItemCallback {

    fun show()
    fun hide()
}
