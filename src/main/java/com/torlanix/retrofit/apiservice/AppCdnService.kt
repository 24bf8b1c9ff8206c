package com.torlanix.retrofit.apiservice

/**
 * The app's CDN-served files.
 */
interface AppCdnService
