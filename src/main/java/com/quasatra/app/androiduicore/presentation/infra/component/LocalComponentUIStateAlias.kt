package com.quasatra.app.androiduicore.presentation.infra.component

/** The lower-case name some renderer files use for [LocalComponentUIState]. */
val localComponentUIState get() = LocalComponentUIState
