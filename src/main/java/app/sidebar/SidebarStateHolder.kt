/*
 * The common contract for sidebar state singletons: an enabled flag that can be read and set, plus
 * reset.
 */
package app.sidebar

interface SidebarStateHolder {
    fun isEnabled(): Boolean
    fun reset()
    fun setEnabled(isEnabled: Boolean)

    companion object {
        const val NONE = 0
    }
}
