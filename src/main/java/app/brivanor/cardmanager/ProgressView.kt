/*
 * Contract for a view that can show and hide a loading indicator.
 */
package app.brivanor.cardmanager

interface ProgressView {
    fun showLoading()
    fun hideLoading()
}
