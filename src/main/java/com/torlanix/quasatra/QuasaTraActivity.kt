package com.torlanix.quasatra

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.rememberNavController
import com.quasatra.app.androiduicore.presentation.DCAppViewModel
import com.quasatra.app.androiduicore.presentation.context.AppContextProvider
import com.quasatra.app.androiduicore.presentation.context.ProvidesDCCommonCompositionLocals
import com.quasatra.app.androiduicore.presentation.infra.app.DCApp
import com.quasatra.app.androiduicore.presentation.navigation.DefaultNavigator
import com.quasatra.app.androiduicore.presentation.navigation.NavigationInfo
import navigation.ActivityNavigator
import quasatra.QuasaTraHolder

/**
 * The design-cloud screen: hosts the Compose app on the core's app machine once the core has
 * loaded its routes. A link to a design-cloud route moves inside the screen; any other link opens
 * the app's screen or web page for it. Without a design-cloud app (switch off) it closes.
 */
class QuasaTraActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = QuasaTraHolder.app ?: run {
            finish()
            return
        }
        val viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = DCAppViewModel(app, intent.getStringExtra("route")) as T
        })[DCAppViewModel::class.java]
        if (savedInstanceState == null) app.initialize()

        setContent {
            val ready by app.initState.collectAsState(false)
            if (ready) {
                val navController = rememberNavController()
                val navigator = remember(navController) { DefaultNavigator(navController, ::exit) }
                ProvidesDCCommonCompositionLocals(DCElementUIProvider, DCScaffoldUIProvider) {
                    AppContextProvider(viewModel) {
                        DCApp(app.appMachine, navigator)
                    }
                }
            }
        }
    }

    private fun exit(info: NavigationInfo?) {
        info?.url?.let { ActivityNavigator.navigate(this, it) }
    }
}
