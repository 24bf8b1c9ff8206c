package app.util

/** Issue #22 gap: which category tree a sale page list belongs to (the shop's own one). */
enum class CategoryType {
    Shop,
}
