/*
 * Pairs the full info module item list with the basket item list.
 */
package app.infomodule.detail

internal data class InfoModuleDetailListWrapper(
    val allList: ArrayList<InfoModuleItem>,
    val basketItemList: ArrayList<InfoModuleItem>
)
