/*
 * A script to run in a web view, plus a callback for its result.
 */
package app.webjs

interface WebTask {
    fun getScript(): String
    fun onResult(result: String)
}
