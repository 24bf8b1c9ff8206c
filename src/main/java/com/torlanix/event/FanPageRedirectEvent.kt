package com.torlanix.event

/**
 * Posted by the fan page once a tapped link's redirect is resolved: [url] is the address to open.
 */
class FanPageRedirectEvent(val url: String?)
