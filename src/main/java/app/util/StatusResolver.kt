package app.util

/** The entry of [values] named by this text (as the server writes it), or null for an unknown name. */
fun <T : Enum<T>> String.resolveStatus(values: Array<T>): T? = values.firstOrNull { it.name == this }
