package staffboard.model

/**
 * One work on a staff board: its picture, title and the staff member who posted it; a tap opens
 * the work by its id.
 */
class RelatedWork(
    val workId: String = "",
    val imageUrl: String? = null,
    val title: String = "",
    val staffName: String = "",
)
