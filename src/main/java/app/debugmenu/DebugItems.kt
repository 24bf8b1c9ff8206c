/*
 * Counts an ItemSource's entries by taking the size of items().
 */
package app.debugmenu

import app.items.ItemSource

fun ItemSource.count() = items().size
