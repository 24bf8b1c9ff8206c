package com.torlanix.retrofit.apiservice

/**
 * The app's remote log collector.
 */
interface AppLoggerService
