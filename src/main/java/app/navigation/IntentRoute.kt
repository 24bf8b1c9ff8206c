package app.navigation

/** What a route built by RouteFactory.create opens. */
enum class IntentRoute { ACTIVITY }
