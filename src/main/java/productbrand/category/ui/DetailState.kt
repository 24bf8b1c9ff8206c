/*
 * Declares three constants, Grid, Big and List, that carry no data.
 */
package productbrand.category.ui

enum class DetailState {
    Grid, Big, List
}
