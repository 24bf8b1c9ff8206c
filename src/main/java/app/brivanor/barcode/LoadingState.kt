/*
 * Progress event payload whose loading flag is always true.
 */
package app.brivanor.barcode

class LoadingState {
    val loading: Boolean = true
}
