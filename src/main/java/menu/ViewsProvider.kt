/*
 * Lets an object such as ProductShareMenu expose its views as a list.
 */
package menu

import android.view.View

interface ViewsProvider {
    val views: List<View>
}
