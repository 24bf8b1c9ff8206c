package b4

import errors.ErrorCodes

/** Told of a failed call (named by login.LoginScrollListener): where it came from, its detail. */
interface ErrorListener {
    fun onError(source: ErrorCodes.ErrorSource?, detail: String?, throwable: Throwable?)
}
