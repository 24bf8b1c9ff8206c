package menu

import app.callbacks.AppContextHolder

/** The text of a string resource, for rows whose title is a resource id. */
internal fun menuText(resId: Int): String = AppContextHolder.context.getString(resId)
