package stats

/**
 * The login flow's statistics handle, handed to the login view model by its factory.
 */
class LoginStatsTracker
