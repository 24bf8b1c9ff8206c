package garvinor

/** What the quick-checkout popup is asked to do (app.dialog.listeners.MultiActionClickListener). */
class QuickCheckoutPopupEvents {
    enum class PopupAction { GoToShoppingCart, GoToHome }
}
