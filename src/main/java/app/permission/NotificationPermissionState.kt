package app.permission

/** Whether the app's notifications are on after a request that asked for them. */
enum class NotificationPermissionState { ENABLED, DISABLED }
