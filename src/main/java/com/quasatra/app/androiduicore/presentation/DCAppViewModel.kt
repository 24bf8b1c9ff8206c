package com.quasatra.app.androiduicore.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quasatra.app.morpheus.QuasaTraApp
import com.quasatra.app.morpheus.model.aggregate.RouteData
import kotlinx.coroutines.launch

/** The site's routes keyed by path; the screen starts at the asked route, else the first route listed. */
data class DCRoutes(val screenMap: Map<String, RouteData>, val startDestination: String?)

/**
 * Holds the design-cloud app for the screen and follows its route list.
 */
class DCAppViewModel(val quasaTraApp: QuasaTraApp, private val startRoute: String? = null) : ViewModel() {
    private val _dcRoutes = MutableLiveData<DCRoutes>()
    val dcRoutes: LiveData<DCRoutes> = _dcRoutes

    init {
        viewModelScope.launch {
            quasaTraApp.routingMap.collect {
                if (it.isNotEmpty()) _dcRoutes.value = DCRoutes(it, startRoute?.takeIf { route -> route in it } ?: it.keys.first())
            }
        }
    }
}
