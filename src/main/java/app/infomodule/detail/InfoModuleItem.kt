package app.infomodule.detail

/**
 * One row of the info-module detail list. The view type picks the row's holder: 1 the related
 * products' heading, 2 article, 3 album, 4 video, 5 a related product.
 */
interface InfoModuleItem {
    fun viewType(): Int
}
