/*
 * Tells the app screen whether its app is still processing.
 */
package com.quasatra.app.androiduicore.presentation.infra.app

data class AppUIState(val isProcessing: Boolean)
