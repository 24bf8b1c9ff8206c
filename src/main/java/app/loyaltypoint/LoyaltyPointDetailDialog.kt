package app.loyaltypoint

/** (m16b) The cart's loyalty-point dialog, as app.listeners2 imports it: [jg.LoyaltyPointDetailDialog]. */
typealias LoyaltyPointDetailDialog = jg.LoyaltyPointDetailDialog
