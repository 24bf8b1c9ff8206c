package app.loyaltypoint

/** The cart's loyalty-point dialog, as app.listeners2 imports it: [jg.LoyaltyPointDetailDialog]. */
typealias LoyaltyPointDetailDialog = jg.LoyaltyPointDetailDialog
