/*
 * A closed set of node kinds: Siblings carries an isSelected flag and Standalone carries no data.
 */
package app.category.tree

sealed interface CategoryTreeNodeType {
    data class Siblings(val isSelected: Boolean) : CategoryTreeNodeType
    object Standalone : CategoryTreeNodeType
}
