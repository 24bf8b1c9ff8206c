package app.navigation.layer

/** Side-menu entries that open no screen but are handled by the menu itself (a barcode pop-up). */
enum class SidebarItemType {
    MemberBarCode,
    EInvoiceBarCode,
}
