/*
 * A module service contract exposing an item's optional display texts, image, link and code, plus
 * init.
 */
package app.ui.contract

import app.module.ModuleService

interface ItemDisplayInfo : ModuleService {
    fun getTitle(): String?
    fun getSubtitle(): String?
    fun getActionText(): String?
    fun getImageUrl(): String?
    fun getLink(): String?
    fun getCode(): String?
    fun init()

}
