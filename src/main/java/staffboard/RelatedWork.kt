package staffboard

/** A staff-board work (a staff member's post) that shows the sale page. */
class RelatedWork(
    @com.google.gson.annotations.SerializedName("Id") val id: String,
    @com.google.gson.annotations.SerializedName("ImageUrl") val imageUrl: String?,
    @com.google.gson.annotations.SerializedName("Title") val title: String?,
    @com.google.gson.annotations.SerializedName("Type") val type: String? = null,
)
