/*
 * Navigates in the app when the path of the request's URI is a known page route; any other request
 * goes to onExit.
 */
package com.quasatra.app.androiduicore.presentation.navigation

import android.net.Uri
import androidx.navigation.NavHostController

class DefaultNavigator(
    override val navController: NavHostController,
    private val onExit: (navigationInfo: NavigationInfo?) -> Unit
) : Navigator {

    override fun navigate(quasaTraPages: Set<String>, navigationInfo: NavigationInfo?) {
        val dest = navigationInfo?.uri?.let { Uri.parse(it) }?.path

        // A null info or URI gives a null path, so the request exits.
        if (quasaTraPages.contains(dest)) {
            navController.navigate(dest ?: "")
        } else {
            onExit(navigationInfo)
        }
    }
}
