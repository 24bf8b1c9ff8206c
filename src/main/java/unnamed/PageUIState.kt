/*
 * Holds the immutable UI state of one page for Compose, marked @Stable so Compose may treat equal
 * instances as unchanged and skip recomposition. Every page-structure field is nullable, so a
 * state can carry just an id and a processing flag with no layout, component or style data set.
 */
package unnamed

import androidx.compose.runtime.Stable
import com.quasatra.app.morpheus.machine.infra.page.PageContext
import com.quasatra.app.morpheus.model.aggregate.Area
import com.quasatra.app.morpheus.model.aggregate.Component
import com.quasatra.app.morpheus.model.aggregate.MeshArea
import com.quasatra.app.morpheus.model.valueobject.Style

@Stable
data class PageUIState(
    val isProcessing: Boolean,

    // Page
    val id: String,
    val area: Map<String, Area>?,
    val areasTemplate: List<List<String>>?,
    val meshArea: MeshArea?,

    // Component
    val component: Map<String, Component>?,

    // Style
    val style: Map<String, Style>?,
    val channelName: String?,

    // Context
    val context: PageContext?,

    // Self Style
    val selfStyle: Style?
) {
    /**
     * Lists every property in declaration order, in the same format as the generated data-class
     * toString.
     */
    override fun toString(): String {
        return "PageUIState(isProcessing=$isProcessing, id=$id, area=$area, areasTemplate=$areasTemplate, meshArea=$meshArea, component=$component, style=$style, channelName=$channelName, context=$context, selfStyle=$selfStyle)"
    }
}
