package pd

/**
 * Changes the login activity's toolbar: the logo, the navigation icon and the custom view.
 */
interface ToolbarController {
    fun showLogo()
    fun clearLogo()
    fun showCloseIcon()
    fun showBackIcon()
    fun clearNavigationIcon()
    fun enableCustomToolbar()
}
