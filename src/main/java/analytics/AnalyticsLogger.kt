package analytics

/**
 * The logger [AnalyticsTracker] sends its events through.
 */
class AnalyticsLogger internal constructor()
