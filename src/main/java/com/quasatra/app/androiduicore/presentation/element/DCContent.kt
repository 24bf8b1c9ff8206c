package com.quasatra.app.androiduicore.presentation.element

import androidx.compose.runtime.Composable
import com.quasatra.app.androiduicore.presentation.element.distinctContent.DistinctContentElement
import com.quasatra.app.androiduicore.presentation.element.leaf.LeafElement
import com.quasatra.app.androiduicore.presentation.element.singleContent.SingleContentElement
import com.quasatra.app.androiduicore.presentation.infra.component.LocalComponentUIState
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel
import com.quasatra.app.morpheus.model.valueobject.DCLeafNode
import com.quasatra.app.morpheus.model.valueobject.DistinctNode
import com.quasatra.app.morpheus.model.valueobject.SingleNode
import com.quasatra.app.morpheus.model.valueobject.SlotNode
import com.quasatra.app.morpheus.model.valueobject.DuplicateNode
import com.quasatra.app.androiduicore.presentation.element.slot.SlotContentElement
import com.quasatra.app.androiduicore.presentation.element.duplicateContent.DuplicateContentElement

/**
 * Draws one element of the current component by the kind of its template node: a leaf (text,
 * image, icon, input), a single-content element (link, button) with its child, a container, a slot
 * element (dropdown, carousel) or a repeated (duplicate) container.
 */
@Composable
fun DCContent(elementId: String?) {
    elementId ?: return
    when (LocalComponentUIState.current.content[elementId]) {
        is DCLeafNode -> LeafElement(elementId)
        is SingleNode -> SingleContentElement(elementId)
        is DistinctNode -> DistinctContentElement(elementId)
        is SlotNode -> SlotContentElement(elementId)
        is DuplicateNode -> DuplicateContentElement(elementId)
        else -> DCLogger.log(LogLevel.Verbose) { "[UICORE] DCContent $elementId is not drawn" }
    }
}
