package quasatra

import com.quasatra.app.morpheus.QuasaTraApp

/**
 * Process-wide holder for the app instance; app must be assigned before any read, or lateinit
 * throws.
 */
object QuasaTraHolder {
    lateinit var app: QuasaTraApp
}
