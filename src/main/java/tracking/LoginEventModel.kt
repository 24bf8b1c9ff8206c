package tracking

/**
 * The login method of the login running on the main page, kept so the finish event reports the
 * same method as the start event.
 */
class LoginEventModel {
    var loginMethod: String? = null
}
