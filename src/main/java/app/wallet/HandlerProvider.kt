/*
 * Declares a single accessor that returns the CheckRadioListener to use as the handler.
 */
package app.wallet

interface HandlerProvider {
    fun getHandler(): CheckRadioListener
}
