/*
 * Holds the ids for the close menu item and its icon view.
 */
package menu2

import res.BrandSalePageListActivityConfig
import res.ButtonLambdas

object MenuIds {

    val closeMenuId = ButtonLambdas.close_menu

    val closeIconId = BrandSalePageListActivityConfig.action_view_close_icon
}
