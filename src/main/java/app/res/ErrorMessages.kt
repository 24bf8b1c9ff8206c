package app.res

import errors.ErrorCodes

/** The message shown for an error code of a source; an empty code has none. */
object ErrorMessages {
    @JvmStatic
    fun resolve(source: ErrorCodes.ErrorSource, code: String): String? =
        if (code.isEmpty()) null else ErrorCodes.errorMessage(source, code, "01", null)
}
