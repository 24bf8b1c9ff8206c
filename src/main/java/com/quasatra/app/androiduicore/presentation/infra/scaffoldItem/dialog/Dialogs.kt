/*
 * Renders each scaffold-item machine in the map's lists through DCScaffoldItem, passing the kind
 * "dialog" and the shared modifier.
 */
package com.quasatra.app.androiduicore.presentation.infra.scaffoldItem.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quasatra.app.androiduicore.presentation.infra.scaffoldItem.DCScaffoldItem
import com.quasatra.app.morpheus.machine.infra.scaffoldItem.ScaffoldItemMachine
import java.util.Locale

@Composable
fun Dialogs(
    dialogRefs: Map<String, List<ScaffoldItemMachine>>? = null,
    modifier: Modifier = Modifier
) {
    // A null map renders nothing, and the map keys are never read.
    dialogRefs?.entries?.forEach { entry ->
        entry.value.forEach { dialog ->
            DCScaffoldItem(dialog, "Dialog".lowercase(Locale.ROOT), modifier)
        }
    }
}
