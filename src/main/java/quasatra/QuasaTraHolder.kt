package quasatra

import com.quasatra.app.morpheus.QuasaTraApp

/**
 * Process-wide holder for the app instance; null until the design-cloud switch sets one up, and
 * again after the debug menu turns the switch off.
 */
object QuasaTraHolder {
    var app: QuasaTraApp? = null
}
