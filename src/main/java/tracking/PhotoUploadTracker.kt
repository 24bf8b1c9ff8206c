package tracking

/** Tracks a member photo upload. */
object PhotoUploadTracker {
    fun track(key: String) = AnalyticsTracker.getInstance().trackEvent("member", "photo_upload", key)
}
