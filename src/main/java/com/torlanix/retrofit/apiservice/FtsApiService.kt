package com.torlanix.retrofit.apiservice

/**
 * The full-text-search and recommendation API.
 */
interface FtsApiService
