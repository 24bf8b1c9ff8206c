package com.quasatra.app.androiduicore.presentation.element.duplicateContent.content

import androidx.compose.runtime.Composable
import com.quasatra.app.androiduicore.presentation.element.utils.ElementConfig

/**
 * A repeated container bound to data: its model is the component's element data (already filled
 * when the component loaded), drawn like a static one.
 */
@Composable
fun DuplicateDynamicData(elementConfig: ElementConfig, elementId: String) {
    DuplicateStaticData(elementConfig, elementId)
}
