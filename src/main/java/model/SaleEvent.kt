package model

/** A sort order a list can be shown in: its server name and the string resource of its label. */
interface SaleEvent {
    val orderType: String
    val resourceId: Int
}
