package style

/** How a recommended-products row lays out its products. */
enum class LayoutStyle {
    Carousel,
    Grid,
}
