/*
 * Holds small helpers for appending an element to an Appendable as text, hiding the soft keyboard
 * for a view's window, and reading the caller's stack frame.
 */
package app.dialog

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun <T> java.lang.Appendable.appendElement(element: T, transform: ((T) -> CharSequence)?) {
    // A transform wins over every other case; without one, null is appended as the text null, and
    // values other than CharSequence or Char go through toString().
    when {
        transform != null -> append(transform(element))
        element == null -> append("null")
        element is CharSequence -> append(element)
        element is Char -> append(element)
        else -> append(element.toString())
    }
}

fun hideKeyboard(context:Context ,view: View) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun logCaller(tag: String = "") {
    val stacktrace = Throwable().stackTrace
    if(stacktrace.size > 2) {
        if(tag.isEmpty()) {
            stacktrace[1].className
            stacktrace[1].methodName
        } else {
            stacktrace[1].className
            stacktrace[1].methodName
        }
    }
}
