package staffboard

/** A staff-board work (a staff member's post) that shows the sale page. */
class RelatedWork(val id: String, val imageUrl: String?, val title: String?)
