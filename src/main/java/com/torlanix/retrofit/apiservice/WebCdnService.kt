package com.torlanix.retrofit.apiservice

/**
 * The CDN-cached part of the web API.
 */
interface WebCdnService
