package tracking

/** Tracks a member photo upload (issue #16 gap). */
object PhotoUploadTracker {
    fun track(key: String) = AnalyticsTracker.getInstance().trackEvent("member", "photo_upload", key)
}
