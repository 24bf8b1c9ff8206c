package com.quasatra.app.androiduicore.ui.element.xleaf.mesh

import androidx.compose.runtime.compositionLocalOf

/** The mesh an item is placed in; null outside a MeshContainer. */
val localMeshConfig = compositionLocalOf<MeshContainerConfig?> { null }
