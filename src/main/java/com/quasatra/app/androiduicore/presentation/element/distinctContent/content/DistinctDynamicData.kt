package com.quasatra.app.androiduicore.presentation.element.distinctContent.content

import androidx.compose.runtime.Composable
import com.quasatra.app.androiduicore.presentation.element.utils.ElementConfig

/**
 * A container bound to data: its model is the component's element data (already filled when the
 * component loaded), drawn like a static container.
 */
@Composable
fun DistinctDynamicData(elementConfig: ElementConfig, elementId: String) {
    DistinctStaticData(elementConfig, elementId)
}
