package salepage

/** A sale page's status as the server writes it (StatusDef). */
enum class SalePageStatus {
    Normal, SoldOut, NoStart, UnListing, IsClosed, Deleted
}
