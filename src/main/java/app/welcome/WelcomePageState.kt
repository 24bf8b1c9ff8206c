package app.welcome

/** An error state of the welcome page; [Offline] shows the offline page instead of a message. */
sealed class WelcomePageState(@JvmField val error: Throwable?) {
    /** A start-up task failed; the page shows a message. */
    class Error(error: Throwable?) : WelcomePageState(error)

    /** Start-up cannot go on: no network, or the backend refused the app. */
    class Offline(error: Throwable?) : WelcomePageState(error)
}
