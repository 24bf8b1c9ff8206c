package com.quasatra.app.androiduicore.presentation.navigation

import androidx.navigation.NavHostController

/** Where a link leads: a URL whose path may name a design-cloud route. */
data class NavigationInfo(val url: String? = null, val rootIdentifier: String? = null) {
    val uri: String? get() = url
}

/** Moves between design-cloud routes inside the screen, or leaves it for anything else. */
interface Navigator {
    val navController: NavHostController
    fun navigate(quasaTraPages: Set<String>, navigationInfo: NavigationInfo?)
}
