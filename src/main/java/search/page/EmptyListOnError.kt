/*
 * Maps any throwable to an empty string list, dropping the error.
 */
package search.page

object EmptyListOnError : Function1<Throwable, List<String>> {

    override fun invoke(throwable: Throwable): List<String> {
        return listOf()
    }
}
