package staffboard.model

/**
 * Size of a staff board cell: S is the small cell of the three-column board (picture and title).
 */
enum class StaffBoardItemStyle {
    S
}
