package app.util

/** Which category tree a sale page list belongs to (the shop's own one). */
enum class CategoryType {
    Shop,
}
