/*
 * Gives empty handlers for share, reload and close, so subclasses override only the menu events
 * they need.
 */
package menu

import q3.MenuCloseListener
import s3.MenuReloadListener
import listener.ShareClickListener

abstract class MenuActionListener : ShareClickListener, MenuReloadListener, MenuCloseListener {
    override fun onShareClick() {}

    override fun onReload() {}

    override fun onClose() {}
}
