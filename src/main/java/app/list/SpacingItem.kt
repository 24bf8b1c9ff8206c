package app.list

/** A list row that tells its text spacing (px) and height (dp). */
interface SpacingItem {
    val textSpacing: Int
    val itemHeight: Int
}
