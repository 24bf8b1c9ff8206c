package popupconfig

/** The pop-up ad configuration stored in a CMS header entry's attributes. */
class PopupAdJson(val config: Config?) {

    class Config(val items: List<Item>?)

    /** One ad: texts, image path (relative to the theme's image route), link, size and daily frequency. */
    class Item(
        val title: String?,
        val subtitle: String?,
        val imagePath: String?,
        val buttonText: String?,
        val link: String?,
        val priority: Int?,
        val size: Size?,
        val trackingId: String?,
        val frequency: Int?
    )

    class Size(val width: Int?, val height: Int?)
}
