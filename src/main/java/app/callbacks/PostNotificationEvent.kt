package app.callbacks

/** The main screen is to ask for the notification permission now. */
class PostNotificationEvent
