package app.deeplink

/** An action that takes a URL instead of opening it (e.g. only logs it). */
typealias LogAction = (String) -> Unit
