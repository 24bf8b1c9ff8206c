package app.salepage.type

/** The kinds of info-module page a detail screen shows; matched by name from the route's type extra. */
enum class SalePageType {
    Article,
    Album,
    Video
}
