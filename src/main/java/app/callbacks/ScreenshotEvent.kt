package app.callbacks

/** The main screen is to ask for screenshot detection now. */
class ScreenshotEvent
