/*
 * Holds one process-wide LoginComponent that must be assigned before get() is called, or get()
 * throws.
 */
package app.login

object LoginComponentProvider {

    @JvmStatic
    lateinit var loginComponent: LoginComponent

    @JvmStatic
    fun get(): LoginComponent = loginComponent
}
