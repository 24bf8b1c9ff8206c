package com.quasatra.app.morpheus.logger

import m.h
import m.l_2

object DCLogger {
    private var _debugMode: Boolean = false
    private var _logLevelThreshold: LogLevel = LogLevel.Verbose


    /**
     * Turning debug mode on lowers the threshold to Verbose; turning it off raises it to Error,
     * replacing any threshold set earlier.
     */
    fun debugMode(enabled: Boolean) {
        _debugMode = enabled
        if (enabled) {
            setLogLevelThreshold(LogLevel.Verbose)
        } else {
            setLogLevelThreshold(LogLevel.Error)
        }
    }


    const val KERNEL_TAG = "[KERNEL]"
    const val UI_CORE_TAG = "[UICORE]"


    /**
     * Two filters apply in turn: this object's threshold first, then the library logger's own
     * minimum severity.
     */
    fun log(logLevel: LogLevel, msgLambda: () -> String) {
        // Messages below the threshold return before msgLambda runs, so skipped logs never pay for
        // building their string.
        if (_logLevelThreshold.value > logLevel.value) {
            return
        }

        val msg = msgLambda()

        // Each branch forwards to the library logger only when its minimum severity allows it
        when (logLevel) {
            LogLevel.Verbose -> {
                val logger = h.b
                val severity = l_2.Verbose
                if (logger.a.a() <= severity) {
                    logger.a(severity, msg)
                }
            }
            LogLevel.Debug -> {
                val logger = h.b
                val severity = l_2.Debug
                if (logger.a.a() <= severity) {
                    logger.a(severity, msg)
                }
            }
            LogLevel.Info -> {
                val logger = h.b
                val severity = l_2.Info
                if (logger.a.a() <= severity) {
                    logger.a(severity, msg)
                }
            }
            LogLevel.Warn -> {
                val logger = h.b
                val severity = l_2.Warn
                if (logger.a.a() <= severity) {
                    logger.a(severity, msg)
                }
            }
            LogLevel.Error -> {
                val logger = h.b
                val severity = l_2.Error
                if (logger.a.a() <= severity) {
                    logger.a(severity, msg)
                }
            }
            else -> {}

        }
    }

    fun setLogLevelThreshold(logLevelThreshold: LogLevel) {
        _logLevelThreshold = logLevelThreshold
    }
}
