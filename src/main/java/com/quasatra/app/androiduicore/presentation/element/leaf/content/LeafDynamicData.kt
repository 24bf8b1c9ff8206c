package com.quasatra.app.androiduicore.presentation.element.leaf.content

import androidx.compose.runtime.Composable
import com.quasatra.app.androiduicore.presentation.element.utils.ElementConfig

/**
 * A leaf bound to data: its model is the component's element data (already filled from the data
 * source when the component loaded), drawn like a static leaf.
 */
@Composable
fun LeafDynamicData(elementConfig: ElementConfig, elementId: String) {
    LeafStaticData(elementConfig, elementId)
}
