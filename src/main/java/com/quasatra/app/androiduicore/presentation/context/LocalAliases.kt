package com.quasatra.app.androiduicore.presentation.context

/** The lower-case names some renderer files use for the composition locals. */
val localElementUIContent get() = LocalElementUIContent
val localDCAppViewModel get() = LocalDCAppViewModel
val localNavigationContext get() = LocalNavigationContext
