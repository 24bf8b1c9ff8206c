package app.present

/** Whether the member settings offer a present after a save (issue #16 gap). */
enum class PresentState { Available }
