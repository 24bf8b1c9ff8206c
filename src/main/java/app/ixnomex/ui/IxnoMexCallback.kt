/*
 * Declares two no-argument callbacks, one for confirming and one for cancelling.
 */
package app.ixnomex.ui

interface IxnoMexCallback {
    fun onConfirm()
    fun onCancel()
}
