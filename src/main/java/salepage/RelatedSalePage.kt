package salepage

/** A sale page related to the one shown: its id and title. */
class RelatedSalePage(@JvmField val salePageId: Int, @JvmField val title: String?)
