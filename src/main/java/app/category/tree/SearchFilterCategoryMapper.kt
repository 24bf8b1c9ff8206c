/*
 * Converts a GraphQL search-filter category into the app's CategoryTreeItem tree by copying the
 * id, name and count from each node's searchCategory fragment. Each level is mapped by its own
 * explicitly nested map, so the result has at most six levels: the receiver and five below it. The
 * mapper keeps no state, and children keep the order of each childCategories list.
 */
package app.category.tree

import com.torlanix.graphql.api.search.Android_searchFiltersQuery

// 純函式映射層，GraphQL 生成型別 → CategoryTreeItem

internal object SearchFilterCategoryMapper {

    /**
     * This is an extension on the generated Category1 type, so callers need this object in scope,
     * for example through an import or with(SearchFilterCategoryMapper). Level6 nodes always get
     * an empty childList, so the built tree never goes deeper than six levels.
     */
    fun Android_searchFiltersQuery.Category1.toCategoryTree(): CategoryTreeItem {
        // For example, a root with two children, the second of which has three children, yields a
        // root whose childList holds two items, and the second of those holds three; an empty
        // childCategories at any level yields an empty childList.
        return CategoryTreeItem(
            categoryId = fragments.searchCategory.id,
            name = fragments.searchCategory.name,
            count = fragments.searchCategory.count,
            childList = childCategories.map { child ->
                CategoryTreeItem(
                    categoryId = child.fragments.searchCategory.id,
                    name = child.fragments.searchCategory.name,
                    count = child.fragments.searchCategory.count,
                    childList = child.childCategories.map { grandchild ->
                        CategoryTreeItem(
                            categoryId = grandchild.fragments.searchCategory.id,
                            name = grandchild.fragments.searchCategory.name,
                            count = grandchild.fragments.searchCategory.count,
                            childList = grandchild.childCategories.map { greatGrandchild ->
                                CategoryTreeItem(
                                    categoryId = greatGrandchild.fragments.searchCategory.id,
                                    name = greatGrandchild.fragments.searchCategory.name,
                                    count = greatGrandchild.fragments.searchCategory.count,
                                    childList = greatGrandchild.childCategories.map { level5 ->
                                        CategoryTreeItem(
                                            categoryId = level5.fragments.searchCategory.id,
                                            name = level5.fragments.searchCategory.name,
                                            count = level5.fragments.searchCategory.count,
                                            childList = level5.childCategories.map { level6 ->
                                                CategoryTreeItem(
                                                    categoryId = level6.fragments.searchCategory.id,
                                                    name = level6.fragments.searchCategory.name,
                                                    count = level6.fragments.searchCategory.count,
                                                    childList = emptyList(),
                                                )
                                            },
                                        )
                                    },
                                )
                            },
                        )
                    },
                )
            },
        )
    }
}
