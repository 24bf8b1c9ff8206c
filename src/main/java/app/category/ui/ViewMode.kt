package app.category.ui

/**
 * The sale page list's recommendation rows, by their adapter view type [id]; the recommendation
 * item decoration leaves these rows without offsets.
 */
enum class ViewMode(val id: Int) {
    RECOMMEND_A(100),
    RECOMMEND_B_HEADER(101),
    RECOMMEND_B_LOADING(102),
}
