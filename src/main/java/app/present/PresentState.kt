package app.present

/** Whether the member settings offer a present after a save. */
enum class PresentState { Available }
