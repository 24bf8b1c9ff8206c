/*
 * Filters log messages by a level threshold and forwards those that pass to the Kermit logger at
 * the matching severity. debugMode switches the shared threshold between Verbose and Error, while
 * setLogLevelThreshold sets it directly. The message lambda runs only after the threshold check,
 * so dropped messages are never built.
 */
package com.quasatra.app.morpheus.logger

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity

object DCLogger {
    private var _debugMode: Boolean = false
    /**
     * Starts at Verbose, so every level passes until debugMode or setLogLevelThreshold changes it.
     */
    private var _logLevelThreshold: LogLevel = LogLevel.Verbose


    fun debugMode(enabled: Boolean) {
        _debugMode = enabled
        if (enabled) {
            setLogLevelThreshold(LogLevel.Verbose)
        } else {
            // With debug off, only Error messages pass the threshold.
            setLogLevelThreshold(LogLevel.Error)
        }
    }


    const val KERNEL_TAG = "[KERNEL]"
    const val UI_CORE_TAG = "[UICORE]"


    fun log(logLevel: LogLevel, msgLambda: () -> String) {
        // A message passes when its level value is at least the threshold's. With threshold Error
        // (4), Warn (3) is dropped and Error (4) is logged.
        if (_logLevelThreshold.value > logLevel.value) {
            return
        }

        val msg = msgLambda()

        // Each branch forwards to the library logger only when its minimum severity allows it
        when (logLevel) {
            LogLevel.Verbose -> {
                val logger = Logger
                val severity = Severity.Verbose
                if (logger.config.minSeverity <= severity) {
                    logger.processLog(severity, logger.tag, null, msg)
                }
            }
            LogLevel.Debug -> {
                val logger = Logger
                val severity = Severity.Debug
                if (logger.config.minSeverity <= severity) {
                    logger.processLog(severity, logger.tag, null, msg)
                }
            }
            LogLevel.Info -> {
                val logger = Logger
                val severity = Severity.Info
                if (logger.config.minSeverity <= severity) {
                    logger.processLog(severity, logger.tag, null, msg)
                }
            }
            LogLevel.Warn -> {
                val logger = Logger
                val severity = Severity.Warn
                if (logger.config.minSeverity <= severity) {
                    logger.processLog(severity, logger.tag, null, msg)
                }
            }
            LogLevel.Error -> {
                val logger = Logger
                val severity = Severity.Error
                if (logger.config.minSeverity <= severity) {
                    logger.processLog(severity, logger.tag, null, msg)
                }
            }
            else -> {}

        }
    }

    fun setLogLevelThreshold(logLevelThreshold: LogLevel) {
        _logLevelThreshold = logLevelThreshold
    }
}
