package app.res

import errors.ErrorCodes

/** The message shown for an error code of a source; an empty code has none. */
object ErrorMessages {
    @JvmStatic
    fun resolve(source: ErrorCodes.ErrorSource, code: String): String? =
        if (code.isEmpty()) null else ErrorCodes.errorMessage(source, code, "01", null)

    /** [resolve] for a source and detail that may be missing (login.LoginScrollListener): none then. */
    @JvmStatic
    fun toMessage(source: ErrorCodes.ErrorSource?, detail: String?): String? =
        if (source == null || detail == null) null else resolve(source, detail)
}
