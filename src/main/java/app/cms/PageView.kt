/*
 * Declares the title, subtitle and message calls that a page view implements.
 */
package app.cms

interface PageView {
    fun setTitle(title: String)

    fun setSubtitle(subtitle: String)

    fun showMessage(message: String)
}
