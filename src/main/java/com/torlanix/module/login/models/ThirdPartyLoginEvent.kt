package com.torlanix.module.login.models

/**
 * Posted (sticky) when the third-party login web page has handed back its access token; the login
 * main screen then logs in with it.
 */
class ThirdPartyLoginEvent
